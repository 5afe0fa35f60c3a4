/*
 * Declares the shop and bookkeeping HTTP endpoints as a Retrofit service. Retrofit builds the
 * implementation at runtime and reads each method's annotations to choose the verb, the path from
 * ShopUrlConstant and how each argument is sent. Each call is wrapped in an RxJava Observable that
 * runs the request when subscribed and emits the response converted into the declared bean type.
 * Lookups are GETs whose filters travel as query strings, and most POSTs send their map as the
 * request body through whichever converter the Retrofit instance was built with. Several methods
 * share a path, so only the verb or the declared response bean tells them apart.
 */
package com.ixtevan.tt.retrofit.net.api.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.shop.AccountOverviewBean;
import com.ixtevan.tt.retrofit.model.shop.AccountRecordsBean;
import com.ixtevan.tt.retrofit.model.shop.AcountOverviewDeatilBean;
import com.ixtevan.tt.retrofit.model.shop.AreaDataBean;
import com.ixtevan.tt.retrofit.model.shop.AssetEditResultBean;
import com.ixtevan.tt.retrofit.model.shop.BindShopBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryCreateBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryIconBean;
import com.ixtevan.tt.retrofit.model.shop.CategoryListBean;
import com.ixtevan.tt.retrofit.model.shop.CreateBrandBean;
import com.ixtevan.tt.retrofit.model.shop.CreateCategoryBean;
import com.ixtevan.tt.retrofit.model.shop.EcommerceListBean;
import com.ixtevan.tt.retrofit.model.shop.FinanceDataStatisticBean;
import com.ixtevan.tt.retrofit.model.shop.FundAccountAllBean;
import com.ixtevan.tt.retrofit.model.shop.FundAccountBean;
import com.ixtevan.tt.retrofit.model.shop.GoodInfoBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsAddSkuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsAddSpuBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandListBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsCategoryListBeanNew;
import com.ixtevan.tt.retrofit.model.shop.GoodsPlaceListBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuListBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuListNewBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsSpuListBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsUnitAddBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsUnitBean;
import com.ixtevan.tt.retrofit.model.shop.InOutTrendBean;
import com.ixtevan.tt.retrofit.model.shop.ManageShopListBean;
import com.ixtevan.tt.retrofit.model.shop.MemberListBean;
import com.ixtevan.tt.retrofit.model.shop.MoneyAccountBean;
import com.ixtevan.tt.retrofit.model.shop.PermissionListBean;
import com.ixtevan.tt.retrofit.model.shop.SalesOverviewBean;
import com.ixtevan.tt.retrofit.model.shop.SellDataStatisticBean;
import com.ixtevan.tt.retrofit.model.shop.ShopListBean;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberListBean;
import com.ixtevan.tt.retrofit.model.shop.ShopOrderDetailBean;
import com.ixtevan.tt.retrofit.model.shop.ShopOrderListBean;
import com.ixtevan.tt.retrofit.model.shop.SkuListBean;
import com.ixtevan.tt.retrofit.model.shop.SkuResultBean;
import com.ixtevan.tt.retrofit.model.shop.StockDetailBean;
import com.ixtevan.tt.retrofit.model.shop.StockInBean;
import com.ixtevan.tt.retrofit.model.shop.StockKanBanBean;
import com.ixtevan.tt.retrofit.model.shop.StockOutBean;
import com.ixtevan.tt.retrofit.model.shop.StockSnapshotResultBean;
import com.ixtevan.tt.retrofit.model.shop.StockWarningResultBean;
import com.ixtevan.tt.retrofit.model.shop.SupplierListBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ShopRestApi {
    /**
     * 获取电商平台
     *
     * @return
     */

    @GET(ShopUrlConstant.get_ecommerceList)
    Observable<EcommerceListBean> getEcommerceList();

    /**
     * 获取销售订单列表
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.sale_list)
    Observable<ShopOrderListBean> getSaleList(@QueryMap Map<String, Object> map);

    /**
     * 获取销售订单详细
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.sale_detail)
    Observable<ShopOrderDetailBean> getSaleDetail(@QueryMap Map<String, Object> map);

    /**
     * 获取商品信息
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.good_info)
    Observable<GoodInfoBean> getGoodsInfo(@QueryMap Map<String, Object> map);

    /**
     * 获取商品一级分类
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.goods_category_list_new)
    Observable<GoodsCategoryListBeanNew> getGoodsCategoryListNew(@QueryMap Map<String, Object> map);

    /**
     * 获取商品二级分类
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.goods_category_list)
    Observable<GoodsBrandListBean> getGoodsCategoryList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品品牌
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.goods_brand_list)
    Observable<GoodsBrandListBean> getGoodsBrandList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品产地
     *
     * @param map
     * @return
     */

    @GET(ShopUrlConstant.goods_place_list)
    Observable<GoodsPlaceListBean> getGoodsPlaceList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品SKU
     */

    @GET(ShopUrlConstant.goods_sku_list_new)
    Observable<GoodsSkuListNewBean> getSkuListNew(@QueryMap Map<String, Object> map);

    /**
     * 获取商品规格
     */

    @GET(ShopUrlConstant.good_sku_list)
    Observable<GoodsSkuListBean> getGoodSkuList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品单位
     */

    @GET(ShopUrlConstant.good_unit_list)
    Observable<GoodsUnitBean> getGoodUnitList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品SPU列表
     */

    @GET(ShopUrlConstant.goods_spu_list)
    Observable<GoodsSpuListBean> getGoodsSpuList(@QueryMap Map<String, Object> map);

    /**
     * 获取商品列表
     */

    @GET(ShopUrlConstant.sku_list)
    Observable<SkuListBean> getSkuList(@QueryMap Map<String, Object> map);


    /**
     * 获取地区
     *
     * @return
     */

    @GET(ShopUrlConstant.areadata)
    Observable<AreaDataBean> getAreadata();


    /**
     * 获取经营总览
     *
     * @return
     */

    @GET(ShopUrlConstant.sale_totals)
    Observable<SalesOverviewBean> getSaleTotals();

    /**
     * 新增商品规格
     *
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.attrCreate)
    Observable<SkuResultBean> attrCreate(@Body Map<String, Object> map);

    /**
     * 更新商品SPU
     *
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_update_spu)
    Observable<BaseBean> updateGoodSpu(@Body Map<String, Object> map);

    /**
     * 更新商品SKU
     *
     * @return
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_update_sku)
    Observable<BaseBean> updateGoodSku(@Body Map<String, Object> map);

    /**
     * 开启/禁用单位
     *
     * @param map
     * @return
     */
    @POST(ShopUrlConstant.good_unit_forbid)
    @Headers({"Content-Type:application/json"})
    Observable<GoodsUnitAddBean> forbidGoodUnit(@Body Map<String, Object> map);


    /**
     * 开启/禁用品牌
     *
     * @param map
     * @return
     */
    @POST(ShopUrlConstant.brand_forbid)
    Observable<BaseBean> brandForbid(@Body Map<String, Object> map);

    /**
     * 新增商品品牌
     *
     * @param map
     * @return
     */
    @POST(ShopUrlConstant.brand_create)
    Observable<CreateBrandBean> brandCreate(@Body Map<String, Object> map);

    /**
     * 新增商品分类
     *
     * @param map
     * @return
     */
    @POST(ShopUrlConstant.category_create)
    Observable<CreateCategoryBean> categoryCreate(@Body Map<String, Object> map);


    /**
     * 隐藏或显示系统分类
     *
     * @param map
     * @return
     */
    @POST(ShopUrlConstant.category_forbid)
    Observable<BaseBean> categoryForbid(@Body Map<String, Object> map);

    /**
     * 编辑系统分类
     *
     * @param map
     * @return
     */
    @POST(ShopUrlConstant.category_update)
    Observable<BaseBean> category_update(@Body Map<String, Object> map);

    /**
     * 新增sku
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_create_sku)
    Observable<GoodsAddSkuBean> createGoodSku(@Body Map<String, Object> map);

    /**
     * 新增spu
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_create_spu)
    Observable<GoodsAddSpuBean> createGoodSpu(@Body Map<String, Object> map);

    /**
     * 新增商品单位
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.good_unit_create)
    Observable<GoodsUnitAddBean> createGoodUnit(@Body Map<String, Object> map);

    //资金账户
    //获取资金账户列表
    @GET(ShopUrlConstant.fund_accounts)
    Observable<FundAccountBean> getFundAccounts(@Query("keyword") String keyword);

    //获取全部资金账户
    @GET(ShopUrlConstant.fund_accounts_all)
    Observable<FundAccountAllBean> getAllFundAccounts();

    //新增资金账户
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.fund_accounts)
    Observable<FundAccountBean> addFundAccount(@Body Map<String, Object> map);

    //挂载门店
    @Headers({"Content-Type: application/json"})
    @POST(ShopUrlConstant.bind_shop)
    Observable<BindShopBean> bindShop(@Body RequestBody body);


    //门店列表
    @GET(ShopUrlConstant.shop_list)
    Observable<ShopListBean> shop_list(@QueryMap Map<String, Object> map);



    /*****************************记账模块*****************************/
    @GET(ShopUrlConstant.account_overview)
    Observable<AccountOverviewBean> getAccountOverview(@Query("date") String date);

    /**
     * Shares its path, verb and response bean with asset_records further down, so the same map
     * produces the same request through either method.
     */
    @GET(ShopUrlConstant.asset_records)
    Observable<AccountRecordsBean> getAccountRecords(@QueryMap Map<String, Object> map);

    /**************************资金分析********************************/
    //资金概览
    @GET(ShopUrlConstant.finance)
    Observable<FinanceDataStatisticBean> getFinance(@QueryMap Map<String, Object> map);

    /**************************首页********************************/
    //经营统计
    @GET(ShopUrlConstant.totals)
    Observable<SellDataStatisticBean> getTotal(@QueryMap Map<String, Object> map);

    /**********************商品库存及其它********************************/
    //获取入库单列表
    @GET(ShopUrlConstant.stock_in_list)
    Observable<StockInBean> getStockInList(@QueryMap Map<String, Object> map);

    //获取出库单列表
    @GET(ShopUrlConstant.stock_out_list)
    Observable<StockOutBean> getStockOutList(@QueryMap Map<String, Object> map);

    //商品看板
    @GET(ShopUrlConstant.stock_kanban)
    Observable<StockKanBanBean> getStockKanBan();

    //供求商列表
    @GET(ShopUrlConstant.supplierList)
    Observable<SupplierListBean> getSupplierList(@Path("entityUuid") String uuid, @QueryMap Map<String, Object> map);

    //入库
    @Headers("Content-Type:application/json")
    @POST(ShopUrlConstant.stockInAdd)
    Observable<BaseBean> stockInAdd(@Body Map<String, Object> map);

    //出库
    @Headers("Content-Type:application/json")
    @POST(ShopUrlConstant.stockOutAdd)
    Observable<BaseBean> stockOutAdd(@Body Map<String, Object> map);

    //新建供应商
    @Headers("Content-Type:application/json")
    @POST(ShopUrlConstant.supplierAndLinkman)
    Observable<BaseBeanTwo> supplierAndLinkman(@Body Map<String, Object> map, @Path("entityUuid") String uuid);

    //库存详情
    @GET(ShopUrlConstant.stock_detail)
    Observable<StockDetailBean> getStockDetail(@Path("type") String type, @Path("stock_id") String stock_id);


    //获取成员列表
    @GET(ShopUrlConstant.member_list)
    Observable<ShopMemberListBean> getMemberList();

    /**********************角色管理********************************/
    //获取角色列表
    @GET(ShopUrlConstant.groups_list)
    Observable<PermissionListBean> getGroupsList();


    /**
     * Uses the same path as getGroupsList and is told apart only by the POST verb. The map goes
     * out as URL query parameters rather than as a body, so Retrofit attaches an empty request
     * body to this POST.
     */
    @POST(ShopUrlConstant.groups_list)
    Observable<BaseBean> addGroups(@QueryMap Map<String, Object> map);

    /**********************库存管理********************************/
    //商品资产快照
    @GET(ShopUrlConstant.stock_snapshot)
    Observable<StockSnapshotResultBean> getStockSnapshotList(@QueryMap Map<String, Object> map);

    //库存预警
    @GET(ShopUrlConstant.stock_warning)
    Observable<StockWarningResultBean> getStockWarningList(@QueryMap Map<String, Object> map);


    /**********************门店管理********************************/
    //经营门店列表
    @GET(ShopUrlConstant.shop_list)
    Observable<ManageShopListBean> getShopList();

    //删除门店
    @POST(ShopUrlConstant.shop_delete)
    Observable<BaseBean> shopDelete(@QueryMap Map<String, Object> map);


    /**********************记账********************************/
    @GET(ShopUrlConstant.asset_trend)
    Observable<InOutTrendBean> asset_trend(@QueryMap Map<String, Object> map);

    /**
     * Identical in path, verb and response type to getAccountRecords; the map's entries become the
     * query string unchanged.
     */
    @GET(ShopUrlConstant.asset_records)
    Observable<AccountRecordsBean> asset_records(@QueryMap Map<String, Object> map);

    /**
     * The path is the same one behind getFinance, but this call sends no query parameters and
     * converts the response into AcountOverviewDeatilBean instead of FinanceDataStatisticBean.
     */
    @GET(ShopUrlConstant.account_overview_fordetail)
    Observable<AcountOverviewDeatilBean> getAccountOverviewForDetail();

    /**
     * No Content-Type header is declared here, so the body's media type is whatever the configured
     * converter produces for a Map. This differs from assetEdit and assetEdits, which force
     * application/json.
     */
    @POST(ShopUrlConstant.create_asset)
    Observable<BaseBean> create_asset(@Body Map<String, Object> map);


    /**
     * POSTs to the same path that get_parent_categories reads with GET, so the verb alone
     * separates the two calls. With no header declared, the converter decides the body's media
     * type.
     */
    @POST(ShopUrlConstant.add_new_category)
    Observable<CategoryCreateBean> add_new_category(@Body Map<String, Object> map);


    /**
     * The header has a space after the colon. Retrofit trims header values, so this sets the same
     * application/json media type as the headers written without the space, and that type
     * overrides the serialized map's own.
     */
    @Headers({"Content-Type: application/json"})
    @POST(ShopUrlConstant.categories_delete)
    Observable<BaseBean> categories_delete(@Body Map<String, Object> map);

    /**
     * Unlike categories_delete and categories_sort, no Content-Type is forced here, so the body
     * goes out with the converter's own media type.
     */
    @POST(ShopUrlConstant.categories_edit)
    Observable<BaseBean> categories_edit(@Body Map<String, Object> map);

    /**
     * Forces application/json like categories_delete. Any ordering must already be expressed in
     * the map, because the map is serialized exactly as given.
     */
    @Headers({"Content-Type: application/json"})
    @POST(ShopUrlConstant.categories_sort)
    Observable<BaseBean> categories_sort(@Body Map<String, Object> map);

    /**
     * A GET on the path that add_new_category POSTs to. The map's entries become query parameters,
     * and the result shares CategoryListBean with the child and all-category lookups.
     */
    @GET(ShopUrlConstant.get_parent_categories)
    Observable<CategoryListBean> get_parent_categories(@QueryMap Map<String, Object> map);

    /**
     * category_id fills the {category_id} placeholder, so 12 yields
     * /api/accountbook/admin/categories/12. Map entries are then appended as a query string; a map
     * holding a=1 gives /api/accountbook/admin/categories/12?a=1.
     */
    @GET(ShopUrlConstant.get_child_categories)
    Observable<CategoryListBean> get_child_categories(@Path("category_id") int category_id, @QueryMap Map<String, Object> map);


    /**
     * Same path as getMemberList; only the declared bean differs. Here the response is converted
     * into MemberListBean, and in getMemberList into ShopMemberListBean.
     */
    @GET(ShopUrlConstant.member_list)
    Observable<MemberListBean> member_list();

    /**
     * Hits the fund_accounts path with GET and no query string. getFundAccounts adds a keyword
     * parameter and reads into FundAccountBean. Passing null there makes Retrofit omit the
     * parameter, producing the same URL as this call.
     */
    @GET(ShopUrlConstant.money_accounts_list)
    Observable<MoneyAccountBean> money_accounts_list();

    /**
     * Reads from the all-categories path with the map as query parameters. The response uses the
     * same CategoryListBean as the parent and child category lookups.
     */
    @GET(ShopUrlConstant.categories)
    Observable<CategoryListBean> categories(@QueryMap Map<String, Object> map);

    /**
     * Takes no arguments, so each subscription sends a bare GET on the icon path with no query
     * string.
     */
    @GET(ShopUrlConstant.category_icons)
    Observable<CategoryIconBean> category_icons();

    /**
     * Forces application/json and converts the reply into AssetEditResultBean.
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.asset_edit)
    Observable<AssetEditResultBean> assetEdit(@Body Map<String, Object> map);

    /**
     * Targets the plural edits path, and its reply is read only as a BaseBean.
     */
    @Headers({"Content-Type:application/json"})
    @POST(ShopUrlConstant.asset_edits)
    Observable<BaseBean> assetEdits(@Body Map<String, Object> map);


}
