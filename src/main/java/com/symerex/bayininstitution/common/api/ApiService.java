/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method's annotations give the
 * verb, a path relative to the base URL, and the form or query parameters, and Retrofit builds and
 * sends the request when the returned RxJava Observable is subscribed. Every method's reply is
 * wrapped in BaseModel, typed either as a module model class or left as a fastjson JSONObject,
 * JSONArray or Object that callers read by key. Paths come in two shapes: a path starting with
 * "?url=" keeps the base URL's path and replaces only its query, so the route travels as a query
 * value, while plain paths such as "api/...", "apiins/..." or "customer/..." resolve under the
 * base URL's directory. Several endpoints are reached by more than one method, each sending a
 * different set of fields or parsing a different reply type. The interface holds no state; three
 * address lookups carry a seven-day cache annotation.
 */
package com.symerex.bayininstitution.common.api;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.common.base.PagedData;
import com.symerex.bayininstitution.common.model.BaseModel;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.module.community.model.AuthSchoolTabModel;
import com.symerex.bayininstitution.module.community.model.QuestionCommunityModel;
import com.symerex.bayininstitution.module.community.model.RankClassModel;
import com.symerex.bayininstitution.module.community.model.SpecialCourseModel;
import com.symerex.bayininstitution.module.course.model.CourserListModel;
import com.symerex.bayininstitution.module.curriculum.model.AppointmentConfirmModel;
import com.symerex.bayininstitution.module.curriculum.model.AppointmentTeacherModel;
import com.symerex.bayininstitution.module.curriculum.model.CourseTimesModel;
import com.symerex.bayininstitution.module.curriculum.model.LessonUnionModel;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.model.IndexListCmsModel;
import com.symerex.bayininstitution.module.index.model.IndexModel;
import com.symerex.bayininstitution.module.index.model.LessonOrderListModel;
import com.symerex.bayininstitution.module.index.model.LessonOrderNumModel;
import com.symerex.bayininstitution.module.index.model.LessonVerifyListModel;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.index.model.UserSchoolModel;
import com.symerex.bayininstitution.module.index.model.WorkplaceModel;
import com.symerex.bayininstitution.module.learnsound.model.LearnSoundModel;
import com.symerex.bayininstitution.module.musical.model.ArticleDetailModel;
import com.symerex.bayininstitution.module.musical.model.ArticleListModel;
import com.symerex.bayininstitution.module.musical.model.OrderDetailModel;
import com.symerex.bayininstitution.module.musical.model.ProductSearchModel;
import com.symerex.bayininstitution.module.musical.model.StoreCategoryModel;
import com.symerex.bayininstitution.module.newsmsg.model.OrderDetailResponse;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;
import com.symerex.bayininstitution.module.newsmsg.model.PushMessageDetail;
import com.symerex.bayininstitution.module.newsmsg.model.VerifyCodePage;
import com.symerex.bayininstitution.module.order.model.BalanceModel;
import com.symerex.bayininstitution.module.order.model.LogisticsModel;
import com.symerex.bayininstitution.module.order.model.SchoolOrderDetailModel;
import com.symerex.bayininstitution.module.school.model.CommentListModel;
import com.symerex.bayininstitution.module.school.model.CoursOriginList;
import com.symerex.bayininstitution.module.school.model.ListSchoolCourseModel;
import com.symerex.bayininstitution.module.school.model.MiddleSchoolDetailModel;
import com.symerex.bayininstitution.module.school.model.OrderModel;
import com.symerex.bayininstitution.module.school.model.SchoolCourseDetailModel;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;
import com.symerex.bayininstitution.module.school.model.SchoolOrderModel;
import com.symerex.bayininstitution.module.share.model.ShareInstrumentListModel;
import com.symerex.bayininstitution.module.shop.model.DiscountModel;
import com.symerex.bayininstitution.module.shop.model.IndexCartModel;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;
import com.symerex.bayininstitution.module.shop.model.PayInfoModel;
import com.symerex.bayininstitution.module.shop.model.ShopDetailModel;
import com.symerex.bayininstitution.module.shop.model.ShopStoreModel;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResume;
import com.symerex.bayininstitution.module.teacher.bean.TeacherResumeDetail;
import com.symerex.bayininstitution.module.user.model.AddressModel;
import com.symerex.bayininstitution.module.user.model.AuthModel;
import com.symerex.bayininstitution.module.user.model.AuthSchoolModel;
import com.symerex.bayininstitution.module.user.model.BudgetModel;
import com.symerex.bayininstitution.module.user.model.CollectModel;
import com.symerex.bayininstitution.module.user.model.CourseSubModel;
import com.symerex.bayininstitution.module.user.model.DeliveryModel;
import com.symerex.bayininstitution.module.user.model.MineLevelModel;
import com.symerex.bayininstitution.module.user.model.MyNewsModel;
import com.symerex.bayininstitution.module.user.model.SignModel;
import com.symerex.bayininstitution.module.user.model.TaskModel;
import com.symerex.bayininstitution.module.user.model.UserMoenyModel;
import com.symerex.bayininstitution.module.user.model.YinfuModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ren.yale.android.retrofitcachelibrx2.anno.Cache;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    // ==============================================================
    // 认证相关
    // ==============================================================

    @FormUrlEncoded
    @POST("?url=user/signup")
    Observable<BaseModel<UserModel>> signUp(@Field("name") String name, @Field("captcha") String captcha, @Field("password") String password, @Field("repassword") String repassword);

    // =============================================================
    // 答疑
    // =============================================================

    @FormUrlEncoded
    @POST("?url=question/index/list")
    Observable<BaseModel<JSONObject>> getQuestionList(@Field("pagination[page]") int page, @Field("pagination[count]") String count);

    /**
     * Only the token is sent, so nothing in this request names a question; the reply stays a raw
     * JSONObject for the caller to read by key.
     */
    @FormUrlEncoded
    @POST("?url=question/user/detail")
    Observable<BaseModel<JSONObject>> getQuestionDetail(@Field("token") String token);

    /**
     * The id argument goes out under the form key question_id, and the reply is parsed into
     * QuestionCommunityModel rather than left as raw JSON.
     */
    @FormUrlEncoded
    @POST("?url=question/user/log")
    Observable<BaseModel<QuestionCommunityModel>> getQuestionLog(@Field("question_id") String id);

    /**
     * Both the token and the question_log_id are sent; if either is null Retrofit drops that
     * field, so the server sees the key as missing rather than empty.
     */
    @FormUrlEncoded
    @POST("?url=question/user/end")
    Observable<BaseModel<Object>> endQuestionUser(@Field("token") String token, @Field("question_log_id") String questionLogId);

    /**
     * Posts to user/question rather than the question/... routes, and sends no token, only the
     * question id, log id and answer text.
     */
    @FormUrlEncoded
    @POST("?url=user/question")
    Observable<BaseModel<Object>> submitQuestionAnswer(@Field("question_id") String questionId,
                                                       @Field("question_log_id") String questionLogId,
                                                       @Field("content") String content);


    /**
     * Same single-token body as getQuestionDetail but on the hot-list route; the reply is raw
     * JSON.
     */
    @FormUrlEncoded
    @POST("?url=question/index/hot")
    Observable<BaseModel<JSONObject>> getHotQuestions(@Field("token") String token);

    /**
     * The comment text is URL-encoded by Retrofit, so characters such as & or = inside it stay
     * part of the comment value instead of splitting the form into extra fields.
     */
    @FormUrlEncoded
    @POST("?url=question/comment/create")
    Observable<BaseModel<Object>> commentQuestion(@Field("token") String token, @Field("question_id") String id, @Field("comment") String comment);

    /**
     * Field names are encoded along with values, so for id "7", page 2 and count "10" the body
     * ends question_id=7&pagination%5Bpage%5D=2&pagination%5Bcount%5D=10, in the order of the
     * parameters.
     */
    @FormUrlEncoded
    @POST("?url=question/comment/list")
    Observable<BaseModel<JSONObject>> getCommentList(@Field("token") String token, @Field("question_id") String id,
                                            @Field("pagination[page]") int page, @Field("pagination[count]") String count);

    /**
     * Sends the token and comment id; the reply is typed as Object, so callers get no parsed
     * payload beyond the BaseModel wrapper.
     */
    @FormUrlEncoded
    @POST("?url=question/comment/like")
    Observable<BaseModel<Object>> likeComment(@Field("token") String token, @Field("comment_id") String commentId);

    // =============================================================
    // 云商店
    // =============================================================

    @FormUrlEncoded
    @POST("?url=goods/comments")
    Observable<BaseModel<JSONObject>> getGoodsComments(@Field("goods_id") String id, @Field("pagination[page]") int page, @Field("pagination[count]") String count);

    /**
     * A form POST that sends the token and the address id to address/setDefault; despite the get
     * prefix it asks the server to change state, and the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("?url=address/setDefault")
    Observable<BaseModel<Object>> getAddressSetDefault(@Field("token") String token,
                                              @Field("address_id") String address_id);

    @POST("?url=goods/course_origin")
    Observable<BaseModel<List<CoursOriginList>>> getCourseOrigin();

    /**
     * Paged by pagination[page] and pagination[count], and the reply is parsed as a list of the
     * Course type nested in MiddleSchoolDetailModel.
     */
    @FormUrlEncoded
    @POST("?url=merchant/middleschool/video_list")
    Observable<BaseModel<List<MiddleSchoolDetailModel.Course>>> getMiddleSchoolVideoList(@Field("seller_id") String sellerId,
                                                                                         @Field("type") String type,
                                                                                         @Field("pagination[page]") int page,
                                                                                         @Field("pagination[count]") String count);

    // =============================================================
    // 推送
    // =============================================================

    @FormUrlEncoded
    @POST("api/push/pushlist")
    Observable<BaseModel<PagedData<PushMessage>>> getPushList(@Field("fenyePage") String fenyePage);

    /**
     * Sends the pushsend id and parses the reply into PushMessageDetail, the single-message
     * counterpart of the PagedData list from getPushList.
     */
    @FormUrlEncoded
    @POST("api/push/detail")
    Observable<BaseModel<PushMessageDetail>> getPushDetail(@Field("pushsend_id") String pushsendId);

    /**
     * An empty-body POST on a plain api/ path; the reply is kept as a raw JSONObject.
     */
    @POST("api/push/allread")
    Observable<BaseModel<JSONObject>> markAllPushRead();

    /**
     * Shares the api/balancelog/index route with getBalanceLog, but sends list, page and log-type
     * filter fields and parses the reply as BudgetModel instead of BalanceModel.
     */
    @FormUrlEncoded
    @POST("api/balancelog/index")
    Observable<BaseModel<BudgetModel>> getBudgetLog(@Field("isList") String isList,
                                                    @Field("fenyePage") String fenyePage,
                                                    @Field("filter_logtype_id") String filterLogtypeId);


    /**
     * Sends the same path and the same four fields as getArticleListBySession and parses the same
     * List of MyNewsModel, so either method produces an identical request.
     */
    @FormUrlEncoded
    @POST("?url=article/list_ext")
    Observable<BaseModel<List<MyNewsModel>>> getArticleNewsList(@Field("session_id") String session_id,
                                                                @Field("type") String type,
                                                                @Field("pagination[page]") int page,
                                                                @Field("pagination[count]") String count);

    /**
     * Both values are passed through as given; a null telephone or smstype is omitted from the
     * body rather than sent blank.
     */
    @FormUrlEncoded
    @POST("my/login/getsms")
    Observable<BaseModel<Object>> sendSmsCode(@Field("smstype") String smstype,
                                        @Field("telephone") String telephone);

    /**
     * Returns the same UserModel reply type as the login methods; all five arguments, including
     * customer_id and verify, travel as strings.
     */
    @FormUrlEncoded
    @POST("customer/login/bindingphone")
    Observable<BaseModel<UserModel>> bindPhone(@Field("phone") String phone,
                                                @Field("smscode") String smscode,
                                                @Field("type") String type,
                                                @Field("customer_id") String customer_id,
                                                @Field("verify") String verify);

    /**
     * Sends phone and code only; the reply is typed Object, so any data beyond the BaseModel
     * wrapper is not parsed.
     */
    @FormUrlEncoded
    @POST("customer/forgot/smscheck")
    Observable<BaseModel<Object>> smsCheck(@Field("phone") String phone,
                                        @Field("smscode") String smscode);

    /**
     * Sends phone, SMS code and the new password once, with no repeat field, unlike resetPassword,
     * which also sends repassword.
     */
    @FormUrlEncoded
    @POST("customer/info/chagepassword")
    Observable<BaseModel<Object>> changePassword(@Field("phone") String phone,
                                          @Field("smscode") String smscode,
                                          @Field("password") String password);

    /**
     * Four fields go out in parameter order: phone, password, repassword, smscode; any comparison
     * of the two passwords is not made in this interface.
     */
    @FormUrlEncoded
    @POST("customer/forgot/getresetpassword")
    Observable<BaseModel<Object>> resetPassword(@Field("phone") String phone,
                                         @Field("password") String password,
                                         @Field("repassword") String repassword,
                                         @Field("smscode") String smscode);

    /**
     * Sends the session id and the authenticator value as form fields to the ?url= route, with no
     * typed reply.
     */
    @FormUrlEncoded
    @POST("?url=user/certification")
    Observable<BaseModel<Object>> certify(@Field("session_id") String session_id,
                                      @Field("authenticator") String authenticator);

    /**
     * Only the session id is sent; the reply is parsed into AuthModel.
     */
    @FormUrlEncoded
    @POST("?url=user/authentication_list")
    Observable<BaseModel<AuthModel>> getAuthList(@Field("session_id") String session_id);

    /**
     * A GET, so both arguments become query parameters; for status "1" and page 3 the request is
     * customer/order/index?order_status=1&page=3, and a null status is dropped from the URL.
     */
    @GET("customer/order/index")
    Observable<BaseModel<OrderListModel>> getCustomerOrderList(@Query("order_status") String order_status,
                                                               @Query("page") int page);

    /**
     * The order id travels as the order_id query parameter; the reply is parsed into
     * OrderDetailModel.
     */
    @GET("customer/order/view")
    Observable<BaseModel<OrderDetailModel>> getOrderViewDetail(@Query("order_id") String orderId);

    /**
     * A POST with no fields and an empty body; the cart contents come back as IndexCartModel.
     */
    @POST("checkout/cart/index")
    Observable<BaseModel<IndexCartModel>> getCartIndex();

    /**
     * A GET on the same customer/order/... group as the order list; only the order id is sent.
     */
    @GET("customer/order/orderkuaidi")
    Observable<BaseModel<LogisticsModel>> getLogistics(@Query("order_id") String orderId);


    /**
     * Sends only nickname and content, with no token or session field.
     */
    @FormUrlEncoded
    @POST("?url=question/index/add")
    Observable<BaseModel<JSONObject>> askQuestion(         @Field("nickname") String nickname,
                                               @Field("content") String content);

    /**
     * Phone and password are sent as form fields in the POST body, so they do not appear in the
     * URL.
     */
    @FormUrlEncoded
    @POST("customer/login/account")
    Observable<BaseModel<UserModel>> loginAccount(@Field("phone") String phone,
                                                  @Field("password") String password);

    /**
     * All six values, including number, reservation and time, travel as strings; the reply is raw
     * JSON.
     */
    @FormUrlEncoded
    @POST("?url=cart/createqinfang")
    Observable<BaseModel<JSONObject>> createQinfangCart(@Field("token") String token,
                                             @Field("goods_id") String goodsId,
                                             @Field("number") String number,
                                             @Field("seller_id") String sellerId,
                                             @Field("reservation") String reservation,
                                             @Field("time") String time);

    /**
     * Each filter is optional in practice: a null keyword, grade or price bound is dropped from
     * the body, while the int page is always sent.
     */
    @FormUrlEncoded
    @POST("?url=seller/search_shareinstrument")
    Observable<BaseModel<List<ShareInstrumentListModel>>> searchShareInstrument(@Field("type") String type,
                                                                                @Field("keywords") String keywords,
                                                                                @Field("order_by") String order_by,
                                                                                @Field("grade") String grade,
                                                                                @Field("start_price") String start_price,
                                                                                @Field("end_price") String end_price,
                                                                                @Field("pagination[page]") int page,
                                                                                @Field("pagination[count]") String count);

    /**
     * Sends nine order fields; buyOrderByGoods posts to the same api/order/buy route with only the
     * first three.
     */
    @FormUrlEncoded
    @POST("api/order/buy")
    Observable<BaseModel<OrderModel>> buyOrder(@Field("goods_id") String goods_id,
                                               @Field("goods_num") String goods_num,
                                               @Field("goods_type") String goods_type,
                                               @Field("nickname") String nickname,
                                               @Field("sex_id") String sex_id,
                                               @Field("xuexijichu_id") String xuexijichu_id,
                                               @Field("telephone") String telephone,
                                               @Field("age_num") String age_num,
                                               @Field("note_texta") String note_texta);

    /**
     * Every map entry becomes one form field, with keys and values URL-encoded; Retrofit rejects a
     * null key or value in the map with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("customer/address/save")
    Observable<BaseModel<Object>> saveAddress(@FieldMap Map<String, String> params);

    /**
     * Only the address id is sent; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("customer/address/remove")
    Observable<BaseModel<Object>> removeAddress(@Field("address_id") String addressId);

    /**
     * A GET with no parameters; the address list comes back as AddressModel.
     */
    @GET("customer/address/index")
    Observable<BaseModel<AddressModel>> getAddressList();

    /**
     * Sends four strings: amount as number, the pay company id, nickname and re_name; the reply is
     * raw JSON.
     */
    @FormUrlEncoded
    @POST("api/balance/touser")
    Observable<BaseModel<JSONObject>> transferBalance(@Field("number") String number,
                                             @Field("paycompany_id") String paycompanyId,
                                             @Field("nickname") String nickname,
                                             @Field("re_name") String re_name);

    /**
     * The page is sent as a String here, while getMyLessonOrders sends an int; both reach the
     * server as decimal text, but only this one can drop the field when null.
     */
    @FormUrlEncoded
    @POST("api/order/myorder")
    Observable<BaseModel<OrderDetailModel>> getMyOrderList(@Field("page") String page);

    /**
     * Posts to the same my/userinfo/useredit route as updateNickname; each sends the token plus
     * only the field it changes.
     */
    @FormUrlEncoded
    @POST("my/userinfo/useredit")
    Observable<BaseModel<UserModel>> updateAvatar(@Field("token") String token,
                                                   @Field("avatar_img") String avatar_img);

    /**
     * Shares the ?url=users/school route with submitSchoolUser but sends only session_id and code,
     * and parses the reply as AuthSchoolModel.
     */
    @FormUrlEncoded
    @POST("?url=users/school")
    Observable<BaseModel<AuthSchoolModel>> getSchoolAuth(@Field("session_id") String sessionId,
                                                         @Field("code") String code);

    /**
     * A GET with no parameters whose reply is a list of the CouponList type nested in
     * DiscountModel.
     */
    @GET("checkout/cart/couponlist")
    Observable<BaseModel<List<DiscountModel.CouponList>>> getCouponList();

    /**
     * One of four methods that post to api/Lesson/index; this one filters by title and sends limit
     * as a String, so a null limit is left out.
     */
    @FormUrlEncoded
    @POST("api/Lesson/index")
    Observable<BaseModel<ListSchoolCourseModel>> getLessonListByTitle(@Field("isList") int isList,
                                                                      @Field("fenyePage") int fenyePage,
                                                                      @Field("limit") String limit,
                                                                      @Field("img_fields") String img_fields,
                                                                      @Field("id_fields") String id_fields,
                                                                      @Field("filter_title") String filter_title,
                                                                      @Field("filter_is_used") String filter_is_used);

    /**
     * Filters by institution id, sent as an int and therefore always present; it sends ids_fields
     * where getLessonListByTitle sends id_fields.
     */
    @FormUrlEncoded
    @POST("api/Lesson/index")
    Observable<BaseModel<ListSchoolCourseModel>> getLessonListByInstitution(@Field("isList") int isList,
                                                                            @Field("fenyePage") int fenyePage,
                                                                            @Field("limit") int limit,
                                                                            @Field("filter_institution_id") int filter_institution_id,
                                                                            @Field("ids_fields") String ids_fields,
                                                                            @Field("img_fields") String img_fields,
                                                                            @Field("filter_is_used") String filter_is_used);

    /**
     * Filters by a user-institution id passed as a String, together with an int page size.
     */
    @FormUrlEncoded
    @POST("api/Lesson/index")
    Observable<BaseModel<ListSchoolCourseModel>> getLessonListByUserInstitution(@Field("isList") int isList,
                                                                                @Field("fenyePage") int fenyePage,
                                                                                @Field("limit") int limit,
                                                                                @Field("filter_userinstitution_id") String filter_userinstitution_id,
                                                                                @Field("img_fields") String img_fields,
                                                                                @Field("filter_is_used") String filter_is_used);

    /**
     * Posts to api/Lesson/index like the three methods above, but parses the reply as
     * UserSchoolModel and filters by institution type and hot flag.
     */
    @FormUrlEncoded
    @POST("api/Lesson/index")
    Observable<BaseModel<UserSchoolModel>> getLessonIndex(@Field("isList") int isList,
                                                          @Field("fenyePage") int fenyePage,
                                                          @Field("filter_institutiontype_id") int filter_institutiontype_id,
                                                          @Field("filter_is_hot") int filter_is_hot,
                                                          @Field("img_fields") String img_fields,
                                                          @Field("filter_is_used") String filter_is_used,
                                                          @Field("limit") String limit);

    /**
     * Sends the title filter under param_lessons_filter_title and parses the reply as
     * LessonUnionModel.
     */
    @FormUrlEncoded
    @POST("api/lesson/union")
    Observable<BaseModel<LessonUnionModel>> getLessonUnion(@Field("param_lessons_filter_title") String filterTitle);

    /**
     * Only the lesson id is sent; the teachers come back as AppointmentTeacherModel.
     */
    @FormUrlEncoded
    @POST("api/appointment/getLessonTeachers")
    Observable<BaseModel<AppointmentTeacherModel>> getLessonTeachers(@Field("lesson_id") String lessonId);

    /**
     * A GET on the same path that confirmAppointment POSTs to; here the four ids go into the query
     * string and the reply is AppointmentConfirmModel.
     */
    @GET("api/appointment/confirmAppointment")
    Observable<BaseModel<AppointmentConfirmModel>> getConfirmAppointmentInfo(@Query("lesson_id") String lessonId,
                                                           @Query("teacher_id") String teacherId,
                                                           @Query("time_id") String timeId,
                                                           @Query("order_id") String orderId);

    /**
     * The POST form of the confirm route; it adds institution_id, which the GET form does not
     * send, and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/appointment/confirmAppointment")
    Observable<BaseModel<JSONObject>> confirmAppointment(@Field("lesson_id") String lessonId,
                                              @Field("teacher_id") String teacherId,
                                              @Field("time_id") String timeId,
                                              @Field("institution_id") String institution_id,
                                              @Field("order_id") String orderId);

    /**
     * The cancel type ids travel as one string, so however several ids are joined, the caller does
     * it before this call.
     */
    @FormUrlEncoded
    @POST("api/appointment/cancelAppointment")
    Observable<BaseModel<JSONObject>> cancelAppointment(@Field("lesson_id") String lessonId,
                                               @Field("appointment_id") String appointmentId,
                                               @Field("time_id") String timeId,
                                               @Field("appointcanceltype_ids") String cancelTypeIds,
                                               @Field("cancel_content") String cancelContent);

    /**
     * The page goes out as a String query value; the articles come back as ArticleListModel.
     */
    @GET("store/index/articlelist")
    Observable<BaseModel<ArticleListModel>> getArticleListPaged(@Query("page") String page);

    /**
     * The store id is sent as the store_id query parameter; the reply is ShopStoreModel.
     */
    @GET("store/index/info")
    Observable<BaseModel<ShopStoreModel>> getStoreInfo(@Query("store_id") String storeId);

    /**
     * Sends a type and an id as query values and returns ShareModel, the same reply type as the
     * other share lookups.
     */
    @GET("store/index/share")
    Observable<BaseModel<ShareModel>> getStoreShare(@Query("type") String type,
                                                    @Query("id") String id);

    /**
     * The product id is sent as the product_id query parameter; the reply is ShopDetailModel.
     */
    @GET("store/product/detail")
    Observable<BaseModel<ShopDetailModel>> getShopProductDetail(@Query("product_id") String productId);

    /**
     * The first of three store searches that share ProductSearchModel as reply; they differ only
     * in path and in whether the key is keyword, category or store_id.
     */
    @GET("store/search/keyword")
    Observable<BaseModel<ProductSearchModel>> searchKeyword(@Query("keyword") String keyword,
                                               @Query("page") String page);

    /**
     * The categoryId argument goes out under the query key category.
     */
    @GET("store/search/category")
    Observable<BaseModel<ProductSearchModel>> searchCategory(@Query("category") String categoryId,
                                                @Query("page") String page);

    /**
     * Searches within one store, again paged by a String page value.
     */
    @GET("store/search/store")
    Observable<BaseModel<ProductSearchModel>> searchStore(@Query("store_id") String storeId,
                                             @Query("page") String page);

    /**
     * The article id is sent as a query value and the reply is ArticleDetailModel.
     */
    @GET("store/index/articledetail")
    Observable<BaseModel<ArticleDetailModel>> getArticleDetail(@Query("article_id") String articleId);

    /**
     * A form POST with only the article id; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("store/index/articlelike")
    Observable<BaseModel<JSONObject>> likeArticle(@Field("article_id") String articleId);

    /**
     * A GET with no parameters whose reply is left as a raw JSONObject.
     */
    @GET("store/index/index")
    Observable<BaseModel<JSONObject>> getStoreIndex();

    /**
     * The categoryId argument is sent under the query key category, as in searchCategory.
     */
    @GET("store/category/index")
    Observable<BaseModel<StoreCategoryModel>> getStoreCategory(@Query("category") String categoryId);

    /**
     * Identifies the order by increment_id, as confirmOrder and getPayInfoByCart do, while
     * removeOrder sends order_id.
     */
    @FormUrlEncoded
    @POST("order/index/ordercancel")
    Observable<BaseModel<JSONObject>> cancelOrder(@Field("increment_id") String incrementId);

    /**
     * The token travels in the query string under the key access-token; for article 42 and type 1
     * the request is cms/article/fabulous?access-token=...&article_id=42&type=1.
     */
    @GET("cms/article/fabulous")
    Observable<BaseModel<Object>> fabulousArticle(@Query("access-token") String accessToken, @Query("article_id") int articleId, @Query("type") int type);

    /**
     * Sends order_id, not increment_id, unlike the neighbouring cancel and confirm calls on the
     * same order/index route.
     */
    @FormUrlEncoded
    @POST("order/index/orderremove")
    Observable<BaseModel<JSONObject>> removeOrder(@Field("order_id") String order_id);

    /**
     * Sends the increment id only; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("order/index/orderconfirm")
    Observable<BaseModel<JSONObject>> confirmOrder(@Field("increment_id") String incrementId);

    /**
     * Takes the same increment_id as cancelOrder and parses the reply into PayInfoModel.
     */
    @FormUrlEncoded
    @POST("order/index/orderbycart")
    Observable<BaseModel<PayInfoModel>> getPayInfoByCart(@Field("increment_id") String incrementId);


    /**
     * One of four methods posting to api/institution/index; this one has the same field set as
     * getLessonIndex and the same UserSchoolModel reply, on the institution route.
     */
    @FormUrlEncoded
    @POST("api/institution/index")
    Observable<BaseModel<UserSchoolModel>> getUserInstitutionList(@Field("isList") int isList,
                                                                                  @Field("fenyePage") int fenyePage,
                                                                                  @Field("filter_institutiontype_id") int filter_institutiontype_id,
                                                                                  @Field("filter_is_hot") int filter_is_hot,
                                                                                  @Field("img_fields") String img_fields,
                                                                                  @Field("filter_is_used") String filter_is_used,
                                                                                  @Field("limit") String limit);

    /**
     * Sends no paging fields at all, only the id filter and three field-selection strings, and
     * parses the reply as SchoolListModel.
     */
    @FormUrlEncoded
    @POST("api/institution/index")
    Observable<BaseModel<SchoolListModel>> getInstitutionListByFilter(@Field("filter_id") String filterId,
                                                                                  @Field("imgs_fields") String imgsFields,
                                                                                  @Field("img_fields") String imgFields,
                                                                                  @Field("editor_fields") String editorFields);

    /**
     * Paged by int isList and fenyePage, and filtered by institution type and title; the reply is
     * IndexListCmsModel.
     */
    @FormUrlEncoded
    @POST("api/institution/index")
    Observable<BaseModel<IndexListCmsModel>> getInstitutionList(@Field("isList") int isList,
                                                                @Field("fenyePage") int fenyePage,
                                                                @Field("img_fields") String img_fields,
                                                                @Field("filter_institutiontype_id") int filter_institutiontype_id,
                                                                @Field("filter_title") String filter_title,
                                                                @Field("filter_is_used") String filter_is_used);

    /**
     * Extends getInstitutionList with major and education-stage filters; a null filter string is
     * dropped from the body.
     */
    @FormUrlEncoded
    @POST("api/institution/index")
    Observable<BaseModel<IndexListCmsModel>> getInstitutionListByMajor(@Field("isList") int isList,
                                                                       @Field("fenyePage") int fenyePage,
                                                                       @Field("img_fields") String img_fields,
                                                                       @Field("filter_institutiontype_id") int filter_institutiontype_id,
                                                                       @Field("filter_title") String filter_title,
                                                                       @Field("filter_major_id") String filter_major_id,
                                                                       @Field("filter_edustage_id") String filter_edustage_id,
                                                                       @Field("filter_is_used") String filter_is_used);


    /**
     * Sends only the int page, so the field is always present; the reply is CourserListModel.
     */
    @FormUrlEncoded
    @POST("api/Lessononline/onlinelist")
    Observable<BaseModel<CourserListModel>> getOnlineList(@Field("fenyePage") int fenyePage);

    /**
     * Sends the lesson id under id and parses the reply as SchoolCourseDetailModel.
     */
    @FormUrlEncoded
    @POST("api/Lessononline/detail")
    Observable<BaseModel<SchoolCourseDetailModel>> getOnlineLessonDetail(@Field("id") String id);

    /**
     * A GET with the int page in the query string; the reply is YinfuModel.
     */
    @GET("customer/info/musicalnote")
    Observable<BaseModel<YinfuModel>> getMusicalNoteList(@Query("page") int page);

    /**
     * The int store id is always sent and the reply is ShareModel.
     */
    @GET("cms/organiza/shareorganiza")
    Observable<BaseModel<ShareModel>> getShareOrganization(@Query("store_id") int storeId);

    /**
     * Sends payment method, order id and coupon-user id; a null coupon-user id is omitted rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<BaseModel<JSONObject>> payOrder(@Field("payment_method") String payment_method,
                                               @Field("order_id") String orderId,
                                               @Field("couponuser_id") String couponuser_id);

    /**
     * The total price travels as a string, so any formatting of the amount is fixed by the caller.
     */
    @FormUrlEncoded
    @POST("api/Order/disposeCouponuser")
    Observable<BaseModel<JSONObject>> disposeCoupon(@Field("couponuser_id") String couponuserId,
                                           @Field("total_price") String totalPrice);

    /**
     * Sends the int page and the collect type id; the reply is CollectModel.
     */
    @FormUrlEncoded
    @POST("api/lessoncollect/collectlessons")
    Observable<BaseModel<CollectModel>> getCollectedLessons(@Field("fenyePage") int fenyePage,
                                                            @Field("lessoncollecttype_id") String lessonCollectId);

    /**
     * Paged by int fenyePage with an optional title filter; the reply is PagedData of
     * TeacherProfile.
     */
    @FormUrlEncoded
    @POST("apiins/teacher/unionlists")
    Observable<BaseModel<PagedData<TeacherProfile>>> getTeacherUnionList(@Field("fenyePage") int fenyePage,
                                                                 @Field("filter_t_title") String filterTitle);


    /**
     * The tags go out as one string under institutiontags alongside the institution id.
     */
    @FormUrlEncoded
    @POST("apiins/institution/set")
    Observable<BaseModel<JSONObject>>  setInstitutionTags(@Field("id") String id,
                                                                  @Field("institutiontags") String institutiontags);

    /**
     * Only the teacher id is sent; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("apiins/teacher/delete")
    Observable<BaseModel<JSONObject>> deleteTeacher(@Field("id") String id);

    /**
     * The teacherId argument is sent under the key filter_t_id and the reply is TeacherProfile.
     */
    @FormUrlEncoded
    @POST("apiins/teacher/detail")
    Observable<BaseModel<TeacherProfile>> getTeacherDetail(@Field("filter_t_id") String teacherId);

    /**
     * Looks a teacher up by telephone under filter_uf_telephone and returns the same
     * TeacherProfile type as getTeacherDetail.
     */
    @FormUrlEncoded
    @POST("apiins/Teacher/searchTelephoneAz")
    Observable<BaseModel<TeacherProfile>> searchTeacherByTelephone(@Field("filter_uf_telephone") String telephone);

    /**
     * The resume id goes out under filter_r_id; the reply is TeacherResumeDetail.
     */
    @FormUrlEncoded
    @POST("apiins/resume/detail")
    Observable<BaseModel<TeacherResumeDetail>> getResumeDetail(@Field("filter_r_id") String resumeId);

    /**
     * Sends the institution id and the teacher id; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("apiins/Teacher/setInsInviationTeacher")
    Observable<BaseModel<JSONObject>> inviteTeacher(@Field("institution_id") String institutionId,
                                                            @Field("teacher_id") String teacherId);


    /**
     * Sends only the int page; the reply is PagedData of TeacherResume.
     */
    @FormUrlEncoded
    @POST("apiins/resumedeliver/unionlists")
    Observable<BaseModel<PagedData<TeacherResume>>> getResumeDeliverList(@Field("fenyePage") int fenyePage);

    /**
     * Paged by int page and filtered by an order id under filter_o_order_id; the reply is
     * VerifyCodePage.
     */
    @FormUrlEncoded
    @POST("apiins/verifylesson/orderVerifyLists")
    Observable<BaseModel<VerifyCodePage>> getOrderVerifyLists(@Field("fenyePage") int fenyePage,
                                                              @Field("filter_o_order_id") String orderId);

    /**
     * Paged by int page with a time-type filter; the reply is LessonVerifyListModel.
     */
    @FormUrlEncoded
    @POST("apiins/verifylesson/unionlists")
    Observable<BaseModel<LessonVerifyListModel>> getVerifyLessonList(@Field("fenyePage") int fenyePage,
                                                                     @Field("timetype_id") String timetypeId);

    /**
     * Sends the code under verifycode, the same key setVerifyLesson uses.
     */
    @FormUrlEncoded
    @POST("apiins/verifylesson/judgeVerify")
    Observable<BaseModel<JSONObject>> judgeVerify(@Field("verifycode") String verifyCode);

    /**
     * Sends the code and its type id under verify_lesson_code_type_id; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("apiins/Verifylesson/set")
    Observable<BaseModel<JSONObject>> setVerifyLesson(@Field("verifycode") String verifyCode,
                                             @Field("verify_lesson_code_type_id") String codeTypeId);

    /**
     * Sends the code under verify_code, while judgeVerify and setVerifyLesson use verifycode; the
     * reply is OrderDetailResponse.
     */
    @FormUrlEncoded
    @POST("apiins/order/detailVerify")
    Observable<BaseModel<OrderDetailResponse>> getVerifyOrderDetail(@Field("verify_code") String verifyCode);

    /**
     * The phone argument is sent under telephone and the client id under clientid; the reply is
     * UserModel, as with loginAccount.
     */
    @FormUrlEncoded
    @POST("my/login/smslogin")
    Observable<BaseModel<UserModel>> smsLogin(@Field("telephone") String phone,
                                              @Field("code") String code,
                                              @Field("clientid") String clientId);

    /**
     * Sends openid and accessToken as form fields; unlike the other logins the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("my/login/userthirdparty")
    Observable<BaseModel<JSONObject>> thirdPartyLogin(@Field("openid") String openid,
                                                                   @Field("accessToken") String accessToken);

    @GET("customer/address/changecountry")
    @Cache(time = 7, timeUnit = TimeUnit.DAYS)
    Observable<BaseModel<JSONObject>> getCountry(@Query("country") String parentCode);

    /**
     * Same seven-day cache annotation as getCountry, keyed on the city query value.
     */
    @GET("customer/address/changecity")
    @Cache(time = 7, timeUnit = TimeUnit.DAYS)
    Observable<BaseModel<JSONObject>> changeCity(@Query("city") String city);

    /**
     * Same seven-day cache annotation, keyed on the state query value.
     */
    @GET("customer/address/changestate")
    @Cache(time = 7, timeUnit = TimeUnit.DAYS)
    Observable<BaseModel<JSONObject>> changeState(@Query("state") String state);


    /**
     * An empty-body POST whose reply is parsed as UserModel.
     */
    @POST("my/userinfo/insinfo")
    Observable<BaseModel<UserModel>> getInsInfo();

    /**
     * Only the coupon id is sent; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("my/userinfo/couponadd")
    Observable<BaseModel<JSONObject>> addCoupon(@Field("coupon_id") String couponId);


    /**
     * An empty-body POST on the apiins/ route; the reply is IndexModel.
     */
    @POST("apiins/index/index")
    Observable<BaseModel<IndexModel>> getIndexHome();

    /**
     * Sends the banner id and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/Banners/getEditor")
    Observable<BaseModel<JSONObject>> getBannerEditor(@Field("banner_id") String bannerId);

    /**
     * A GET with the int page and the status string as query values; a null status is dropped from
     * the URL.
     */
    @GET("my/userinfo/usercoupon")
    Observable<BaseModel<DiscountModel>> getUserCoupons(@Query("fenyePage") int fenyePage,
                                                        @Query("status") String status);

    /**
     * An empty-body POST; the balance comes back as UserMoenyModel.
     */
    @POST("api/balance/balance")
    Observable<BaseModel<UserMoenyModel>> getBalance();

    /**
     * The userId argument is sent under the key token and the amount under number, so callers pass
     * whatever the token field expects.
     */
    @FormUrlEncoded
    @POST("api/balance/topuporder")
    Observable<BaseModel<JSONObject>> topUpOrder(@Field("token") String userId,
                                          @Field("number") String amount,
                                          @Field("paycompany") String payCompany);

    /**
     * Shares the api/balancelog/index route with getBudgetLog but sends only a filter id and
     * id_fields, and parses BalanceModel.
     */
    @FormUrlEncoded
    @POST("api/balancelog/index")
    Observable<BaseModel<BalanceModel>> getBalanceLog(@Field("filter_id") String filterId,
                                                      @Field("id_fields") String idFields);

    /**
     * Same OrderDetailModel reply as getMyOrderList, but on api/order/mylesson with an int page.
     */
    @FormUrlEncoded
    @POST("api/order/mylesson")
    Observable<BaseModel<OrderDetailModel>> getMyLessonOrders(@Field("page") int page);

    /**
     * Sends the same two fields as setLessonCollect; this one queries the state, the other posts
     * to the set route.
     */
    @FormUrlEncoded
    @POST("api/lessoncollect/iscollect")
    Observable<BaseModel<JSONObject>> isLessonCollected(@Field("lesson_id") String lessonId,
                                                                     @Field("lessoncollecttype_id") String lessonCollectId);

    /**
     * Takes the same lesson id and collect type as isLessonCollected and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/lessoncollect/set")
    Observable<BaseModel<JSONObject>> setLessonCollect(@Field("lesson_id") String lessonId,
                                                                 @Field("lessoncollecttype_id") String lessonCollectId);

    /**
     * An empty-body POST; the counts come back as LessonOrderNumModel.
     */
    @POST("apiins/order/union")
    Observable<BaseModel<LessonOrderNumModel>> getOrderUnion();

    /**
     * Paged by int page with a time-type filter; the reply is LessonOrderListModel.
     */
    @FormUrlEncoded
    @POST("apiins/order/unionlists")
    Observable<BaseModel<LessonOrderListModel>> getUnionLessonOrders(@Field("fenyePage") int fenyePage,
                                                                  @Field("timetype_id") String timetypeId);

    /**
     * A GET with the int article id; the reply is IndexCmsModel.
     */
    @GET("cms/article/articlepage")
    Observable<BaseModel<IndexCmsModel>> getArticlePage(@Query("article_id") int articleId);

    /**
     * Sends the order id and parses SchoolOrderDetailModel.
     */
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<BaseModel<SchoolOrderDetailModel>> getOrderDetail(@Field("order_id") String orderId);

    /**
     * Posts to api/order/buy like buyOrder but with only goods id, count and type.
     */
    @FormUrlEncoded
    @POST("api/order/buy")
    Observable<BaseModel<OrderModel>> buyOrderByGoods(@Field("goods_id") String goodsId,
                                                      @Field("goods_num") String goodsNum,
                                                      @Field("goods_type") String goodsType);


    /**
     * An empty-body POST; the reply is LearnSoundModel.
     */
    @POST("api/institution/union")
    Observable<BaseModel<LearnSoundModel>> getInstitutionUnion();

    /**
     * Sends the int page and an institution id; the reply is the same CourserListModel as
     * getOnlineList.
     */
    @FormUrlEncoded
    @POST("api/Lessononline/xuefuonline")
    Observable<BaseModel<CourserListModel>> getOnlineXuefu(@Field("fenyePage") int fenyePage,
                                                           @Field("institution_id") String institutionId);


    /**
     * Posts to api/cart/add with goods id, count and type, while addToCart posts to
     * checkout/cart/add with product id and an int quantity.
     */
    @FormUrlEncoded
    @POST("api/cart/add")
    Observable<BaseModel<SchoolOrderModel>> addCartItem(@Field("goods_id") String goodsId,
                                                        @Field("goods_num") String goodsNum,
                                                        @Field("goods_type") String goodsType);


    /**
     * The int quantity is always sent; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("checkout/cart/add")
    Observable<BaseModel<JSONObject>> addToCart(@Field("product_id") String productId,
                                       @Field("qty") int qty);

    /**
     * A GET with the int article id; the reply is ShareModel.
     */
    @GET("cms/article/share")
    Observable<BaseModel<ShareModel>> getArticleShare(@Query("article_id") int articleId);

    /**
     * The int store id goes out as store_id on the institution share route.
     */
    @GET("cms/institution/shareinstitution")
    Observable<BaseModel<ShareModel>> getShareInstitution(@Query("store_id") int storeId);

    /**
     * The rec_id here is an int and is always sent, while flowDoneShareQinfang takes it as a
     * String that is dropped when null.
     */
    @FormUrlEncoded
    @POST("?url=flow/done")
    Observable<BaseModel<OrderModel>> flowDone(@Field("token") String token,
                                                @Field("rec_id") int rec_id,
                                                @Field("address_id") String address_id);

    /**
     * Same token, rec_id and address_id fields as flowDone, on the done_shareqinfang route, with
     * the same OrderModel reply.
     */
    @FormUrlEncoded
    @POST("?url=flow/done_shareqinfang")
    Observable<BaseModel<OrderModel>> flowDoneShareQinfang(@Field("token") String token,
                                               @Field("rec_id") String rec_id,
                                               @Field("address_id") String address_id);

    /**
     * Sends the update type and the item id; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("checkout/cart/updateinfo")
    Observable<BaseModel<Object>> changeCheckoutInfo(@Field("up_type") String upType,
                                             @Field("item_id") String itemId);

    /**
     * Sends only the address id to the checkout route; the reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("checkout/cart/updateaddress")
    Observable<BaseModel<Object>> updateCheckoutAddress(@Field("address_id") String addressId);

    /**
     * A GET on the same path that setPayPassword POSTs to, with no parameters.
     */
    @GET("my/userinfo/setpaypwassword")
    Observable<BaseModel<JSONObject>> getPayPasswordSetting();

    /**
     * The POST form of the pay-password route, sending the flag, the password and its repeat.
     */
    @FormUrlEncoded
    @POST("my/userinfo/setpaypwassword")
    Observable<BaseModel<JSONObject>> setPayPassword(@Field("ispaypassword") String ispaypassword,
                                                                     @Field("paypassword") String paypassword,
                                                                     @Field("repaypassword") String repaypassword);

    /**
     * Sends only the ispaypassword value to checkPassword; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("my/userinfo/checkPassword")
    Observable<BaseModel<JSONObject>> checkPayPassword(@Field("ispaypassword") String ispaypassword);


    /**
     * The userId argument is sent under the key token, alongside the order id.
     */
    @FormUrlEncoded
    @POST("api/order/delete")
    Observable<BaseModel<Object>> deleteOrder(@Field("token") String userId, @Field("order_id") String orderId);

    /**
     * Only the session id is sent; the reply is MineLevelModel.
     */
    @FormUrlEncoded
    @POST("?url=user/mylv")
    Observable<BaseModel<MineLevelModel>> getMineLevel(@Field("session_id") String session_id);

    /**
     * Only the session id is sent; the reply is a list of TaskModel.
     */
    @FormUrlEncoded
    @POST("?url=user/task_advance")
    Observable<BaseModel<List<TaskModel>>> getTaskAdvance(@Field("session_id") String session_id);

    /**
     * Sends the session id and the month string; the reply is a list of SignModel.
     */
    @FormUrlEncoded
    @POST("?url=user/sign/list")
    Observable<BaseModel<List<SignModel>>> getSignList(@Field("session_id") String session_id,
                                                       @Field("month") String month);

    /**
     * An empty-body POST to the ?url= route with no session field.
     */
    @POST("?url=user/school_skip")
    Observable<BaseModel<JSONObject>> setSchoolSkip();

    /**
     * Only the session id is sent; the reply is AuthSchoolTabModel.
     */
    @FormUrlEncoded
    @POST("?url=user/school_main")
    Observable<BaseModel<AuthSchoolTabModel>> getSchoolMain(@Field("session_id") String session_id);

    /**
     * Only the session id is sent; the reply is RankClassModel.
     */
    @FormUrlEncoded
    @POST("?url=user/school_top")
    Observable<BaseModel<RankClassModel>> getSchoolTop(@Field("session_id") String session_id);

    /**
     * Paged by pagination[page] and pagination[count] and filtered by school id; the reply is a
     * list of SpecialCourseModel.
     */
    @FormUrlEncoded
    @POST("?url=user/special_course")
    Observable<BaseModel<List<SpecialCourseModel>>> getSpecialCourses(@Field("session_id") String session_id,
                                                                      @Field("school_id") String school_id,
                                                                      @Field("pagination[page]") int page,
                                                                      @Field("pagination[count]") String count);

    /**
     * Builds the same request as getArticleNewsList: same route, same four fields, same reply
     * type.
     */
    @FormUrlEncoded
    @POST("?url=article/list_ext")
    Observable<BaseModel<List<MyNewsModel>>> getArticleListBySession(@Field("session_id") String session_id,
                                                                     @Field("type") String type,
                                                                     @Field("pagination[page]") int page,
                                                                     @Field("pagination[count]") String count);

    /**
     * Sends an id filter and four field-selection strings to indexteacherimg; the reply is
     * SchoolCourseListModel.
     */
    @FormUrlEncoded
    @POST("api/Lesson/indexteacherimg")
    Observable<BaseModel<SchoolCourseListModel>> getTeacherImageLessons(@Field("filter_id") String filterId,
                                                                        @Field("id_fields") String id_fields,
                                                                        @Field("ids_fields") String ids_fields,
                                                                        @Field("imgs_fields") String imgs_fields,
                                                                        @Field("editor_fields") String editor_fields);

    /**
     * Sends the order id, a submit value and two free-text fields; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("api/refundment/refund")
    Observable<BaseModel<JSONObject>> refund(@Field("order_id") String order_id,
                                    @Field("submit") String submit,
                                    @Field("beizhu1") String beizhu1,
                                    @Field("beizhu2") String beizhu2);


    /**
     * Sends the lesson id under id and the used flag under is_used.
     */
    @FormUrlEncoded
    @POST("apiins/lesson/set")
    Observable<BaseModel<JSONObject>> setLessonUsed(@Field("id") String lessonId,
                                                                    @Field("is_used") String used);

    /**
     * A GET whose route sits in the query as ?url=article/shareinstrument; the reply is a raw
     * JSONArray rather than an object.
     */
    @GET("?url=article/shareinstrument")
    Observable<BaseModel<JSONArray>> getShareInstrumentArticle();

    /**
     * Only the lesson id is sent under id; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("apiins/Lesson/delete")
    Observable<BaseModel<JSONObject>> deleteLesson(@Field("id") String lessonId);

    /**
     * A GET with id, type and page as string query values; the reply is CommentListModel.
     */
    @GET("catalog/reviewproduct/lists")
    Observable<BaseModel<CommentListModel>> getReviewList(@Query("id") String id,
                                                                  @Query("type") String type,
                                                                  @Query("page") String page);

    /**
     * Sends only the review id; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("catalog/reviewproduct/like")
    Observable<BaseModel<Object>> likeReview(@Field("id") String id);

    /**
     * Sends only the session id to the share_task route.
     */
    @FormUrlEncoded
    @POST("?url=user/share_task")
    Observable<BaseModel<Object>> markShareTask(@Field("session_id") String session_id);

    /**
     * Sends only the product id; the reply carries no typed payload.
     */
    @FormUrlEncoded
    @POST("catalog/product/favorite")
    Observable<BaseModel<Object>> collectProduct(@Field("product_id") String productId);

    /**
     * Posts to the same addreview route with the same four keys as addReview; the argument named
     * score is sent under the key type.
     */
    @FormUrlEncoded
    @POST("catalog/reviewproduct/addreview")
    Observable<BaseModel<JSONObject>> submitReview(@Field("id") String productId,
                                                @Field("selectStar") String selectStar,
                                                @Field("review_content") String reviewContent,
                                                @Field("type") String score);

    /**
     * Builds the same request as submitReview, with the last argument sent as type.
     */
    @FormUrlEncoded
    @POST("catalog/reviewproduct/addreview")
    Observable<BaseModel<JSONObject>> addReview(@Field("id") String productId,
                                       @Field("selectStar") String selectStar,
                                       @Field("review_content") String reviewContent,
                                       @Field("type") String type);

    /**
     * The page view count is an int and always sent, together with the lesson id.
     */
    @FormUrlEncoded
    @POST("api/Lessononline/pageview")
    Observable<BaseModel<JSONObject>> recordPageView(@Field("id") String id,
                                              @Field("page_view") int page_view);

    /**
     * Sends lesson id, teacher id and the ymd string; the reply is CourseTimesModel.
     */
    @FormUrlEncoded
    @POST("api/appointment/getTeacherTimes")
    Observable<BaseModel<CourseTimesModel>> getTeacherTimes(@Field("lesson_id") String lessonId,
                                           @Field("teacher_id") String teacherId,
                                           @Field("ymd") String ymd);

    /**
     * The lesson id is an int here, so it is always sent, while the order id string is dropped if
     * null.
     */
    @FormUrlEncoded
    @POST("api/appointment/appointmentIndex")
    Observable<BaseModel<CourseSubModel>> getAppointmentIndex(@Field("lesson_id") int lessonId,
                                                              @Field("order_id") String orderId);

    /**
     * Shares the ?url=users/school route with getSchoolAuth but adds int grade, classes and submit
     * fields plus the name.
     */
    @FormUrlEncoded
    @POST("?url=users/school")
    Observable<BaseModel<Object>> submitSchoolUser(@Field("session_id") String session_id,
                                            @Field("code") String code,
                                            @Field("grade") int grade,
                                            @Field("classes") int classes,
                                            @Field("name") String name,
                                            @Field("submit") int submit);

    /**
     * Sends a category id, free text and a phone number; the reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("api/refundment/message")
    Observable<BaseModel<Object>> sendRefundMessage(@Field("cat_id") String cat_id,
                                            @Field("content") String content,
                                            @Field("phone") String phone);

    /**
     * Sends the order id under filter_o_order_id and parses the same OrderDetailResponse as
     * getInstitutionOrderDetail.
     */
    @FormUrlEncoded
    @POST("apiins/Order/detailCacelAppoint")
    Observable<BaseModel<OrderDetailResponse>> getCancelAppointDetail(@Field("filter_o_order_id") String orderId);

    /**
     * Same field key and reply type as getCancelAppointDetail, on the apiins/order/detail route.
     */
    @FormUrlEncoded
    @POST("apiins/order/detail")
    Observable<BaseModel<OrderDetailResponse>> getInstitutionOrderDetail(@Field("filter_o_order_id") String orderId);

    /**
     * The page is sent as a String; the reply is DeliveryModel.
     */
    @FormUrlEncoded
    @POST("apiteacher/userinfo/deliver")
    Observable<BaseModel<DeliveryModel>> getDeliveryList(@Field("fenyePage") String fenyePage);

    /**
     * Sends only the type value; the reply is raw JSON.
     */
    @FormUrlEncoded
    @POST("apiteacher/userinfo/delete")
    Observable<BaseModel<JSONObject>> deleteUserType(@Field("type") String type);

    /**
     * Posts to the same addvideo route as addVideo but under the skill_video key.
     */
    @FormUrlEncoded
    @POST("apiteacher/userinfo/addvideo")
    Observable<BaseModel<JSONObject>> addSkillVideo(@Field("skill_video") String skillVideo);

    /**
     * An empty-body POST; the reply is raw JSON.
     */
    @POST("apiteacher/userinfo/userVideo")
    Observable<BaseModel<JSONObject>> getUserVideo();

    /**
     * Same addvideo route as addSkillVideo, sending the value under show_video instead.
     */
    @FormUrlEncoded
    @POST("apiteacher/userinfo/addvideo")
    Observable<BaseModel<JSONObject>> addVideo(@Field("show_video") String showVideo);

    /**
     * The workplace id goes out under id; the reply is WorkplaceModel.
     */
    @FormUrlEncoded
    @POST("apiteacher/index/detail")
    Observable<BaseModel<WorkplaceModel>> getWorkplaceDetail(@Field("id") String workplaceId);

    // ---- school ----
    @FormUrlEncoded
    @POST("?url=merchant/middleschool/detail")
    Observable<BaseModel<MiddleSchoolDetailModel>> getMiddleSchoolDetail(@Field("seller_id") String sellerId);

    // ---- community ----
    /**
     * This is a POST with no body; see getCourseOrigin. The answer holds "type" ("app" or
     * "html5") and "blank" (a CMS code or a web URL).
     */
    @POST("?url=user/act_info")
    Observable<BaseModel<JSONObject>> getActInfo();

    // ---- user ----
    /**
     * The profile edit of updateAvatar, with the new nickname.
     */
    @FormUrlEncoded
    @POST("my/userinfo/useredit")
    Observable<BaseModel<UserModel>> updateNickname(@Field("token") String userId,
                                                    @Field("nickname") String nickname);

    // ---- shop ----
    @FormUrlEncoded
    @POST("order/index/instrumentback")
    Observable<BaseModel<JSONObject>> backInstrument(@Field("order_id") String orderId,
                                                     @Field("express_num") String expressNum,
                                                     @Field("express_name") String expressName);

}
