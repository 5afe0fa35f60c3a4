/*
 * Holds the relative request paths that ShopRestApi's annotations reference. They must be
 * compile-time constants, because Java annotation values accept only constant expressions. Each
 * starts with a slash, so Retrofit joins it to the host of its base URL. Text in braces is a
 * placeholder that a @Path argument of the same name must fill.
 */
package com.ixtevan.tt.retrofit.net.api.shop;

/**
 * Declares only public static final String fields, so code reads them straight from the class and
 * never needs an instance.
 */
public class ShopUrlConstant {

    public static final String get_ecommerceList = "/api/accountbook/ecommerce/list";//获取电商平台
    public static final String sale_list = "/api/accountbook/sale/list";//销售订单列表
    public static final String sale_detail = "/api/accountbook/sale/detail";//销售订单详细
    public static final String good_info = "/api/accountbook/goods/spu/info";//商品详情
    public static final String goods_category_list_new = "/api/accountbook/goods/sys_category/children";//商品一级分类
    public static final String goods_category_list = "/api/accountbook/goods/category/list";//商品二级分类
    public static final String goods_brand_list = "/api/accountbook/goods/brand/list";//商品品牌
    public static final String goods_place_list = "/api/accountbook/goods/place/list";//商品产地
    public static final String goods_sku_list_new = "/api/accountbook/goods/sku/list/new";//商品SKU
    /**
     * Same string as sku_list, so getGoodSkuList and getSkuList send identical GETs and differ
     * only in the bean the response is read into.
     */
    public static final String good_sku_list = "/api/accountbook/goods/sku/list";//商品规格
    public static final String goods_spu_list = "/api/accountbook/goods/spu/list";//商品SPU列表
    public static final String sku_list = "/api/accountbook/goods/sku/list";//商品列表
    /**
     * Sits outside the /api/accountbook prefix that almost every other path here shares, under its
     * own versioned segment.
     */
    public static final String areadata = "/api/adc/v1.0/areadata";//地区
    public static final String sale_totals = "/api/accountbook/sale/totals";//经营总览
    public static final String good_update_spu = "/api/accountbook/goods/spu/update";//更新商品SPU
    public static final String good_update_sku = "/api/accountbook/goods/sku/update";//更新商品SKU
    public static final String good_unit_forbid = "/api/accountbook/goods/unit/forbid";//禁用商品单位
    public static final String brand_forbid = "/api/accountbook/goods/brand/forbid";//禁用商品品牌
    public static final String attrCreate = "/api/accountbook/goods/attr/create";//新增商品规格
    public static final String brand_create = "/api/accountbook/goods/brand/create";//新增商品品牌
    public static final String category_create = "/api/accountbook/goods/sys_category/create";//新增商品系统分类
    /**
     * categoryForbid POSTs to this path; the string itself carries no show-or-hide flag, so that
     * choice has to travel in the request body.
     */
    public static final String category_forbid = "/api/accountbook/goods/sys_category/delete";//隐藏/显示商品系统分类
    public static final String category_update = "/api/accountbook/goods/sys_category/edit";//编辑系统分类
    public static final String good_create_sku = "/api/accountbook/goods/sku/create";// 新增sku
    public static final String good_create_spu = "/api/accountbook/goods/spu/create";// 新增spu
    public static final String good_unit_create = "/api/accountbook/goods/unit/create";//新增商品单位
    public static final String good_unit_list = "/api/accountbook/goods/unit/list";//获取商品单位
    /**
     * Backs both getFundAccounts (GET with keyword) and addFundAccount (POST with body). The same
     * string appears again as money_accounts_list.
     */
    public static final String fund_accounts = "/api/accountbook/admin/accounts";//获取资金账户/新增资金账户
    public static final String fund_accounts_all = "/api/accountbook/admin/accounts/list";//获取全部资金账户
    public static final String bind_shop = "/api/accountbook/shop/bind";//挂载门店
    /**
     * Shared by shop_list(map) and getShopList(), which read the reply into different beans.
     */
    public static final String shop_list = "/api/accountbook/shop/list";//门店列表


    public static final String account_overview = "/api/accountbook/asset/finance/app";//记账/账目总览
    public static final String asset_records = "/api/accountbook/asset/records";//记账/账目明细
    public static final String finance = "/api/accountbook/asset/finance";//资金分析/资金概览

    public static final String stock_in_list = "/api/accountbook/stock/in/list";//获取入库单列表
    public static final String stock_out_list = "/api/accountbook/stock/out/list";//获取出库单列表
    public static final String stock_kanban = "/api/accountbook/stock/overview/stocks";//商品看板
    public static final String supplierList = "/api/v1.0/entities/{entityUuid}/suppliers/listByAccountBook";//供求商列表

    public static final String stockInAdd = "/api/accountbook/stock/in/add";//入库
    /**
     * Unlike stockInAdd, this path has no trailing add segment.
     */
    public static final String stockOutAdd = "/api/accountbook/stock/out";//出库
    public static final String supplierAndLinkman = "/api/v1.0/entities/{entityUuid}/supplierAndLinkman";//新建供应商
    /**
     * Two placeholders are filled from getStockDetail's arguments; type "t1" and stock_id "35"
     * give /api/accountbook/stock/t1/detail/35.
     */
    public static final String stock_detail = "/api/accountbook/stock/{type}/detail/{stock_id}";//库存详情

    public static final String member_list = "/api/accountbook/admin/member/list";//获取成员列表

    public static final String groups_list = "/api/accountbook/permission/groups";//获取角色列表
    public static final String stock_snapshot = "/api/accountbook/stock/snapshot";//商品资产快照
    public static final String stock_warning = "/api/accountbook/stock/warning";//库存预警
    /**
     * Same string as sale_totals. getTotal sends a query map with it, while getSaleTotals sends
     * none.
     */
    public static final String totals = "/api/accountbook/sale/totals";//经营统计
    public static final String shop_delete = "/api/accountbook/shop/delete";//删除门店


    public static final String asset_trend = "/api/accountbook/asset/trend";//记账/收支趋势统计

    /**
     * Same string as finance, so getAccountOverviewForDetail and getFinance reach one endpoint
     * with different parameters and beans.
     */
    public static final String account_overview_fordetail = "/api/accountbook/asset/finance";//记账/账目总览

    public static final String create_asset = "/api/accountbook/asset/create";//记账/新增账目


    /**
     * Same string as get_parent_categories; the POST in add_new_category and the GET in
     * get_parent_categories select different actions on it.
     */
    public static final String add_new_category = "/api/accountbook/admin/categories";//新增类别

    public static final String categories_delete = "/api/accountbook/admin/categories/delete";//类别删除


    public static final String categories_edit = "/api/accountbook/admin/categories/update";//类别更新

    public static final String get_parent_categories = "/api/accountbook/admin/categories";//获取母类

    /**
     * The trailing placeholder takes get_child_categories' int argument in its decimal string
     * form.
     */
    public static final String get_child_categories = "/api/accountbook/admin/categories/{category_id}";//获取子类


    /**
     * Repeats fund_accounts, so money_accounts_list and getFundAccounts hit one path.
     */
    public static final String money_accounts_list = "/api/accountbook/admin/accounts";//资金账户列表

    public static final String categories = "/api/accountbook/admin/all/categories";//获取所有类别

    public static final String categories_sort = "/api/accountbook/admin/category/sort";//类别排序

    public static final String category_icons = "/api/accountbook/admin/category/icons";//获取的icon图片

    public static final String asset_edit = "/api/accountbook/asset/edit";//编辑单一账目

    /**
     * Differs from asset_edit only by the trailing s, and is used by assetEdits rather than
     * assetEdit.
     */
    public static final String asset_edits = "/api/accountbook/asset/edits";//编辑多个账目


}
