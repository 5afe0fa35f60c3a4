/*
 * Static facade over the shop backend. Each public method packs its arguments into a parameter
 * map, a JSON body or plain values, calls the matching method on one of two shared ShopRestApi
 * proxies, and passes that call with the caller's DefaultObserver to the inherited request helper.
 * Both proxies are built once in the static initializer, so every method shares them and no
 * instance is needed. getSupplierList, getAreadata and supplierAndLinkman go to crmApi and all
 * other methods use httpApi. Results reach callers only through the observer, typed to the bean
 * each endpoint returns.
 */
package com.ixtevan.tt.retrofit.net.api.shop;

import android.text.TextUtils;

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
import com.ixtevan.tt.retrofit.model.shop.GoodsSkuBean;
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
import com.ixtevan.tt.retrofit.net.ApiConnection;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.net.interactor.UseCase;
import com.ixtevan.tt.retrofit.utils.Workspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Extends UseCase for the static request helper that every method here calls; all members are
 * static, so the class is used without creating instances.
 */
public class ShopApi extends UseCase {


    /**
     * Proxy for the main shop host. It is public and not final, so reassigning it redirects every
     * method below that calls httpApi.
     */
    public static ShopRestApi httpApi;
    /**
     * Proxy for the second host. Only getSupplierList, getAreadata and supplierAndLinkman use it.
     */
    public static ShopRestApi crmApi;

    static {
        // Both proxies are created during class initialization, before any static method can run;
        // an exception thrown here would make the class fail to load.
        httpApi = ApiConnection.getInstance().getInterface("https://e.shop-platform.example/", ShopRestApi.class);
        crmApi = ApiConnection.getInstance().getInterface("https://h5-crm2.shop-platform.example", ShopRestApi.class);
    }

    /**
     * 分类图标
     */
    public static void category_icons(DefaultObserver<CategoryIconBean> subscriber) {
        // Methods differ in the third argument to request: some pass true, some omit it, and
        // getStockDetail passes false. Keep a new method consistent with its neighbours.
        request(httpApi.category_icons(), subscriber, true);
    }


    /**
     * 收入支出趋势
     * mode Integer Y 0.收入; 1.支出
     */


    public static void asset_trend(int mode, DefaultObserver<InOutTrendBean> subscriber) {

        Map<String, Object> params = new HashMap<>();
        // mode is sent as given: 0 means income and 1 means expense. No range check is done here,
        // so any other int reaches the server unchanged.
        params.put("mode", mode);

        request(httpApi.asset_trend(params), subscriber, true);
    }


    /**
     * 分类列表
     *
     * @param fee_type 1为收入, 2为支出
     */
    public static void categories(int fee_type, DefaultObserver<CategoryListBean> subscriber) {

        Map<String, Object> params = new HashMap<>();

        // fee_type is forwarded without validation; 1 selects income and 2 selects expense, as
        // documented above.
        params.put("fee_type", fee_type);
        request(httpApi.categories(params), subscriber, true);
    }

    /**
     * 新增分类
     */
    public static void add_new_category(Map<String, Object> params, DefaultObserver<CategoryCreateBean> subscriber) {
        // The caller's map is forwarded untouched, so the caller owns its keys and values.
        request(httpApi.add_new_category(params), subscriber, true);
    }

    /**
     * 获取第一级的分类列表
     */
    public static void get_parent_categories(Map<String, Object> params, DefaultObserver<CategoryListBean> subscriber) {
        // The map is passed straight through; this method adds no defaults.
        request(httpApi.get_parent_categories(params), subscriber, true);
    }

    /**
     * 获取子分类列表
     */
    public static void get_child_categories(int parent_id, int fee_type, DefaultObserver<CategoryListBean> subscriber) {
        // Unlike categories, the parent id is not put in the map. It is a separate argument to the
        // proxy, and only fee_type travels in params.
        Map<String, Object> params = new HashMap<>();
        params.put("fee_type", fee_type);
        request(httpApi.get_child_categories(parent_id, params), subscriber, true);
    }

    /**
     * 账目记录列表
     */

    public static void asset_records(Map<String, Object> params, DefaultObserver<AccountRecordsBean> subscriber) {
        // Same parameter style as getAccountRecords but a different proxy method, and this call
        // passes true to request.
        request(httpApi.asset_records(params), subscriber, true);
    }

    /**
     * 删除分类
     *
     * @param categories Array of Integer Y 要删除分类的编号列表
     */
    public static void categories_delete(int[] categories, DefaultObserver<BaseBean> subscriber) {

        Map<String, Object> params = new HashMap<>();
        // The int array itself is stored, so how it is encoded depends on the proxy's converter.
        // For example, {3, 7} asks for categories 3 and 7 to be deleted.
        params.put("categories", categories);
        request(httpApi.categories_delete(params), subscriber, true);
    }

    /**
     * 账户资金面板
     */
    public static void money_accounts_list(DefaultObserver<MoneyAccountBean> subscriber) {
        // Omits the third request argument, unlike the category and member calls around it.
        request(httpApi.money_accounts_list(), subscriber);
    }

    /**
     * 成员列表
     */
    public static void member_list(DefaultObserver<MemberListBean> subscriber) {
        request(httpApi.member_list(), subscriber, true);
    }

    /**
     * 可管理的店铺列表
     */
    public static void shop_list(DefaultObserver<ShopListBean> subscriber) {
        // Delegates with a new empty map, so both overloads reach the same shop_list endpoint.
        shop_list(new HashMap<String, Object>(), subscriber);
    }

    public static void shop_list(Map<String, Object> params, DefaultObserver<ShopListBean> subscriber) {
        // The map is forwarded as given; an empty map sends no filters.
        request(httpApi.shop_list(params), subscriber, true);
    }


    /**
     * 编辑分类
     */
    public static void edit_categories(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {
        // Routed to the proxy's categories_edit; the public name differs from the endpoint method.
        request(httpApi.categories_edit(params), subscriber, true);
    }

    /**
     * 排序分类
     */
    public static void sort_categories(int parent_id, int[] sort_list, DefaultObserver<BaseBean> subscriber) {
        Map<String, Object> params = new HashMap<>();
        // parent_id picks the group being reordered and sort_list gives the new order. For
        // example, parent 5 with {9, 4, 6} lists child 9 first and child 6 last.
        params.put("parent_id", parent_id);
        params.put("sort_list", sort_list);
        request(httpApi.categories_sort(params), subscriber, true);
    }


    /**
     * 新增账目记录
     */
    public static void create_asset(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {
        // The caller builds the whole record map; nothing is added or checked here.
        request(httpApi.create_asset(params), subscriber, true);
    }

    /**
     * 获取数据统计记账流水记录
     */
    public static void getAccountRecords(Map<String, Object> params, DefaultObserver<AccountRecordsBean> subscriber) {
        // Same result bean as asset_records but a different endpoint, and this call omits the
        // third request argument.
        request(httpApi.getAccountRecords(params), subscriber);
    }

    /**
     * 获取数据统计记账流水支出、收入数据总览
     */
    public static void getAccountOverview(String params, DefaultObserver<AccountOverviewBean> subscriber) {
        // Takes a single String rather than a map and passes it to the proxy unchanged.
        request(httpApi.getAccountOverview(params), subscriber);
    }

    /**
     * 获取数据统计细分数据总览
     */
    public static void getAccountOverviewForDetail(DefaultObserver<AcountOverviewDeatilBean> subscriber) {
        // No parameters; the request carries only what the proxy method itself defines.
        request(httpApi.getAccountOverviewForDetail(), subscriber);
    }

    /**
     * 销售总览
     */
    public static void getSaleTotals(DefaultObserver<SalesOverviewBean> subscriber) {
        request(httpApi.getSaleTotals(), subscriber);
    }

    /**
     * 获取数据统计细分数据线上商店列表
     */
    public static void getEcommerceList(DefaultObserver<EcommerceListBean> subscriber) {
        request(httpApi.getEcommerceList(), subscriber);
    }

    /**
     * 绑定线上店铺
     */
    public static void bindShop(String ecommerce, DefaultObserver<BindShopBean> subscriber) {
        // Only this method sends a raw JSON body instead of a map.
        JSONObject object= null;
        try {
            object = new JSONObject();
            // The ecommerce value is the only field in the body.
            object.put("ecommerce", ecommerce);
        } catch (Exception e) {
        }
        // If put throws, the catch leaves the object as it was and the request is still sent with
        // whatever the object holds.
        String  json = object.toString();
        // Content type is explicitly JSON with UTF-8, so the server parses the body as JSON rather
        // than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        request(httpApi.bindShop(body), subscriber);
    }


    /**
     * 可管理的店铺列表
     */
    public static void getShopList(DefaultObserver<ManageShopListBean> subscriber) {
        // Different endpoint and bean from shop_list, although the description is the same; pick
        // the one whose bean the caller expects.
        request(httpApi.getShopList(), subscriber);
    }



    /**
     * 删除店铺
     */
    public static void shopDelete(Map<String, Object> params,DefaultObserver<BaseBean> subscriber) {
        // The caller's map identifies the shop to delete; this method does not inspect it.
        request(httpApi.shopDelete(params), subscriber);
    }

    /**
     * 添加成员页面 成员列表
     */
    public static void getMemberList( DefaultObserver<ShopMemberListBean> subscriber) {
        // Returns ShopMemberListBean from getMemberList, not the MemberListBean that member_list
        // returns.
        request(httpApi.getMemberList(), subscriber);
    }

    /**
     * 权限分组列表
     */
    public static void getGroupsList( DefaultObserver<PermissionListBean> subscriber) {
        request(httpApi.getGroupsList(), subscriber);
    }

    /**
     * 权限分组添加
     */
    public static void addGroups( Map<String, Object> params,DefaultObserver<BaseBean> subscriber) {
        // The group definition comes entirely from the caller's map.
        request(httpApi.addGroups(params), subscriber);
    }

    /**数据统计 销售数据总览*/
    public static void getTotal(Map<String, Object> params, DefaultObserver<SellDataStatisticBean> subscriber) {
        request(httpApi.getTotal(params), subscriber);
    }

    /**数据统计 资金概览*/
    public static void getFinance(Map<String, Object> params, DefaultObserver<FinanceDataStatisticBean> subscriber) {
        request(httpApi.getFinance(params), subscriber);
    }

    /**数据统计 销售数据 订单列表*/
    public static void getSaleList(Map<String, Object> params, DefaultObserver<ShopOrderListBean> subscriber) {
        request(httpApi.getSaleList(params), subscriber);
    }

    /**获取对应资金账户下账户*/
    public static void getFundAccounts(String quotaColumnName, DefaultObserver<FundAccountBean> subscriber) {
        // The column name is forwarded unchanged as the proxy's only argument.
        request(httpApi.getFundAccounts(quotaColumnName), subscriber);
    }

    /**获取全部 资金账户下账户*/
    public static void getAllFundAccounts( DefaultObserver<FundAccountAllBean> subscriber) {
        // Has no filter argument, unlike getFundAccounts.
        request(httpApi.getAllFundAccounts(), subscriber);
    }

    /**添加资产*/
    public static void addFundAccount( Map<String, Object> params, DefaultObserver<FundAccountBean> subscriber) {
        request(httpApi.addFundAccount(params), subscriber);
    }

    /**编辑或者删除资产*/
    public static void assetEditsOrDeletes(Map<String, Object> params,DefaultObserver<BaseBean> subscriber) {
        // Both edit and delete requests use the proxy's assetEdits, not assetEdit, which the next
        // method calls.
        request(httpApi.assetEdits(params), subscriber);
    }
    /**编辑资产获取最近一次记录的账目总额*/
    public static void assetEdit(Map<String, Object> params,DefaultObserver<AssetEditResultBean> subscriber) {
        // Returns AssetEditResultBean, so callers receive data back rather than the BaseBean that
        // assetEditsOrDeletes returns.
        request(httpApi.assetEdit(params), subscriber);
    }

    /**数据统计 销售数据 订单详情*/
    public static void getSaleDetail(Map<String, Object> params,DefaultObserver<ShopOrderDetailBean> subscriber) {
        request(httpApi.getSaleDetail(params), subscriber);
    }

    /**
     * 库存入库单
     */
    public static void getStockInList(Map<String, Object> params,DefaultObserver<StockInBean> subscriber) {
        // Stock-in and stock-out lists take the same map style but return different beans.
        request(httpApi.getStockInList(params), subscriber);
    }

    /**
     * 库存出库单
     */
    public static void getStockOutList(Map<String, Object> params,DefaultObserver<StockOutBean> subscriber) {
        request(httpApi.getStockOutList(params), subscriber);
    }

    /**
     * 库存 商品信息
     */
    public static void getGoodsInfo(Map<String, Object> params,DefaultObserver<GoodInfoBean> subscriber) {
        request(httpApi.getGoodsInfo(params), subscriber);
    }

    /**
     * 库存 按sku查询商品当前库存
     */
    public static void getSkuList(Map<String, Object> params,DefaultObserver<SkuListBean> subscriber) {
        // Takes a caller map and returns SkuListBean, unlike getSkuListNew, which returns
        // GoodsSkuListNewBean.
        request(httpApi.getSkuList(params), subscriber);
    }

    /**
     * 库存详情
     */
    public static void getStockDetail(String id,String type,DefaultObserver<StockDetailBean> subscriber) {
        // The only method that passes false to request. id and type go as separate proxy
        // arguments, not in a map.
        request(httpApi.getStockDetail(id,type), subscriber,false);
    }

    /**
     * 库存看板
     */
    public static void getStockKanBan(DefaultObserver<StockKanBanBean> subscriber) {
        request(httpApi.getStockKanBan(), subscriber);
    }

    /**
     * 标品列表
     */
    public static void getGoodsSpuList(Map<String, Object> params,DefaultObserver<GoodsSpuListBean> subscriber) {
        request(httpApi.getGoodsSpuList(params), subscriber);
    }

    /**
     * 标品产地列表
     */
    public static void getGoodsPlaceList(DefaultObserver<GoodsPlaceListBean> subscriber) {
        Map<String, Object> params = new HashMap<>();
        // Always sends a fixed size of 0; callers cannot change it through this method.
        params.put("size", 0);
        request(httpApi.getGoodsPlaceList(params), subscriber);
    }

    /**
     * 标品分类列表
     */
    public static void getGoodsCategoryListNew(DefaultObserver<GoodsCategoryListBeanNew> subscriber) {
        Map<String, Object> params = new HashMap<>();
        // Always sends id -1, so this is the same as calling the int overload with -1.
        params.put("id", -1);
        request(httpApi.getGoodsCategoryListNew(params), subscriber);
    }

    /**
     * 标品分类列表
     */
    public static void getGoodsCategoryListNew(int ids,DefaultObserver<GoodsCategoryListBeanNew> subscriber) {
        Map<String, Object> params = new HashMap<>();
        // The caller's id is sent as given, with no check for negative or unknown values.
        params.put("id", ids);
        request(httpApi.getGoodsCategoryListNew(params), subscriber);
    }


    /**
     * 规格品牌列表
     */
    public static void getGoodsBrandList(DefaultObserver<GoodsBrandListBean> subscriber) {
        Map<String, Object> params = new HashMap<>();
        // Sends the same fixed size of 0 as getGoodsPlaceList, and has no parameter to vary it.
        params.put("size", 0);
        request(httpApi.getGoodsBrandList(params), subscriber);
    }

    /**
     * 数据统计 库存快照
     */
    public static void getStockSnapshotList(Map<String, Object> params,DefaultObserver<StockSnapshotResultBean> subscriber) {
        // Snapshot and warning lists both forward the caller's map unchanged.
        request(httpApi.getStockSnapshotList(params), subscriber);
    }

    /**
     * 数据统计 库存预警
     */
    public static void getStockWarningList(Map<String, Object> params,DefaultObserver<StockWarningResultBean> subscriber) {
        request(httpApi.getStockWarningList(params), subscriber);
    }

    /**
     * 查询客户列表供应商
     */
    public static void getSupplierList(Map<String, Object> params, DefaultObserver<SupplierListBean> subscriber) {

        // The workspace id is read from Workspace at call time, not at class load, so it reflects
        // the current value on each request.
        request(crmApi.getSupplierList(Workspace.getWorkspaceId(), params), subscriber);
    }

    /**
     * 新增入库
     */
    public static void stockInAdd(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {

        // Stock-in and stock-out creation both return BaseBean and add nothing to the caller's
        // map.
        request(httpApi.stockInAdd(params), subscriber);
    }

    /**
     * 新增出库
     */
    public static void stockOutAdd(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {

        request(httpApi.stockOutAdd(params), subscriber);
    }

    /**
     * 新增属性
     */
    public static void attrCreate(Map<String, Object> params, DefaultObserver<SkuResultBean> subscriber) {

        // The attribute map is forwarded as given; the result comes back as SkuResultBean.
        request(httpApi.attrCreate(params), subscriber);
    }

    /**
     * 新增标品
     */
    public static void createGoodSpu(Map<String, Object> params, DefaultObserver<GoodsAddSpuBean> subscriber) {

        // Creating a SPU returns GoodsAddSpuBean, while updating one returns only BaseBean.
        request(httpApi.createGoodSpu(params), subscriber);
    }

    /**
     * 编辑标品
     */
    public static void updateGoodSpu(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {

        request(httpApi.updateGoodSpu(params), subscriber);
    }

    /**
     * 新增货品
     */
    public static void createGoodSku(List<GoodsSkuBean> params, DefaultObserver<GoodsAddSkuBean> subscriber) {

        // The list is copied into an array of the same size. A list of 3 SKUs gives a length-3
        // array, and an empty list gives an empty array. A null list throws before any request is
        // sent.
        GoodsSkuBean[] skus = new GoodsSkuBean[params.size()];
        params.toArray(skus);
        Map<String, Object> maps = new HashMap<>();
        // The array is sent under the single key skus, so the body holds one field rather than one
        // field per SKU.
        maps.put("skus", skus);
        request(httpApi.createGoodSku(maps), subscriber);
    }

    /**
     * 编辑货品
     */
    public static void updateGoodSku(List<GoodsSkuBean> params, DefaultObserver<BaseBean> subscriber) {
        // Same list-to-array wrapping as createGoodSku, so edits and creates send the same skus
        // shape.
        GoodsSkuBean[] skus = new GoodsSkuBean[params.size()];
        params.toArray(skus);
        Map<String, Object> maps = new HashMap<>();
        maps.put("skus", skus);

        // Returns only BaseBean, so no per-SKU result comes back on update.
        request(httpApi.updateGoodSku(maps), subscriber);
    }

    /**
     * 货品列表
     */
    public static void getGoodSkuList(Map<String, Object> params, DefaultObserver<GoodsSkuListBean> subscriber) {

        // Returns GoodsSkuListBean from getGoodSkuList, not the GoodsSkuListNewBean used by
        // getSkuListNew.
        request(httpApi.getGoodSkuList(params), subscriber);
    }

    /**
     * 新建品牌
     */
    public static void brandCreate(String  brandName, DefaultObserver<CreateBrandBean> subscriber) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty brand name leaves out the name key, and the request is still sent with
        // an empty map.
        if (!TextUtils.isEmpty(brandName)) {
            params.put("name", brandName);
        }
        request(httpApi.brandCreate(params), subscriber);
    }

    /**
     * 停用品牌
     */
    public static void brandForbid(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {

        // Brand, category and unit disabling each go to their own endpoint with caller-built maps.
        request(httpApi.brandForbid(params), subscriber);
    }

    /**
     * 更新分类
     */
    public static void categoryUpdate(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {

        // Routed to the proxy's category_update, whose name differs from this method's.
        request(httpApi.category_update(params), subscriber);
    }

    /**
     * 停用分类
     */
    public static void categoryForbid(Map<String, Object> params, DefaultObserver<BaseBean> subscriber) {

        request(httpApi.categoryForbid(params), subscriber);
    }

    /**
     * 新建分类
     */
    public static void categoryCreate(Map<String, Object> params, DefaultObserver<CreateCategoryBean> subscriber) {
        // Returns CreateCategoryBean, unlike add_new_category, which returns CategoryCreateBean
        // from a different endpoint.
        request(httpApi.categoryCreate(params), subscriber);
    }

    /**
     * 新版本SKU列表
     */
    public static void getSkuListNew(Map<String, Object> params, DefaultObserver<GoodsSkuListNewBean> subscriber) {
        // The caller's map is forwarded unchanged.
        request(httpApi.getSkuListNew(params), subscriber);
    }

    /**
     * 获取单位列表
     */
    public static void getGoodUnitList(Map<String, Object> params, DefaultObserver<GoodsUnitBean> subscriber) {
        // Listing, creating and disabling units all forward caller maps without defaults.
        request(httpApi.getGoodUnitList(params), subscriber);
    }

    /**
     * 创建单位
     */
    public static void createGoodUnit(Map<String, Object> params, DefaultObserver<GoodsUnitAddBean> subscriber) {
        request(httpApi.createGoodUnit(params), subscriber);
    }

    /**
     * 禁用单位
     */
    public static void forbidGoodUnit(Map<String, Object> params, DefaultObserver<GoodsUnitAddBean> subscriber) {
        // Returns GoodsUnitAddBean, the same bean as createGoodUnit, rather than BaseBean.
        request(httpApi.forbidGoodUnit(params), subscriber);
    }

    /**
     * 获取省市县信息
     */
    public static void getAreadata( DefaultObserver<AreaDataBean> subscriber) {
        // Uses crmApi with no arguments, unlike most lookups here.
        request(crmApi.getAreadata(), subscriber);
    }

    /**
     * 创建或编辑客户
     */
    public static void supplierAndLinkman(Map<String, Object> params, String workspaceId, DefaultObserver<BaseBeanTwo> subscriber) {

        // The workspace id comes from the caller rather than from Workspace, unlike
        // getSupplierList, so callers must supply the current id themselves.
        request(crmApi.supplierAndLinkman(params, workspaceId), subscriber);
    }
}
