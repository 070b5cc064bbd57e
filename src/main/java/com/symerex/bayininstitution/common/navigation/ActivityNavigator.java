/*
 * Opens the app's screens from a caller's Context through static helpers. Each helper builds an
 * explicit Intent for one activity class, stores its arguments under fixed string keys and starts
 * it, so the receiving screen must read those same keys with matching value types. Most helpers go
 * through Context.startActivity. The big-image helper and the four payment helpers cast the
 * Context to Activity, so they need an Activity. Two community helpers check the session token
 * first and, when it is empty, open login in a new task instead of the requested screen.
 */
package com.symerex.bayininstitution.common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.main.view.activity.BigImagesActivity;
import com.symerex.bayininstitution.main.view.activity.MainActivity;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;
import com.symerex.bayininstitution.module.community.view.activity.PutQuestionActivity;
import com.symerex.bayininstitution.module.community.view.activity.QuestionCommunityActivity;
import com.symerex.bayininstitution.module.community.view.activity.QuestionDetailActivity;
import com.symerex.bayininstitution.module.community.view.activity.QuestionListActivity;
import com.symerex.bayininstitution.module.community.view.activity.RankActivity;
import com.symerex.bayininstitution.module.community.view.activity.SpecialCourseListActivity;
import com.symerex.bayininstitution.module.course.view.activity.CourseNewListActivity;
import com.symerex.bayininstitution.module.course.view.activity.VideoDetailActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.ApplyRetreatActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.ApplySuccessActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.CurriculumDetailsActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.TeacherSubscribeActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.TeacherTimeConfirmActivity;
import com.symerex.bayininstitution.module.curriculum.view.activity.TimeSubscribeActivity;
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.view.activity.CmsDetailActivity;
import com.symerex.bayininstitution.module.index.view.activity.InstitutionManagerActivity;
import com.symerex.bayininstitution.module.index.view.activity.LoogagencyDetailsActivity;
import com.symerex.bayininstitution.module.index.view.activity.LookagencyActivity;
import com.symerex.bayininstitution.module.index.view.activity.MsgDetailActivity;
import com.symerex.bayininstitution.module.index.view.activity.NewMsgActivity;
import com.symerex.bayininstitution.module.index.view.activity.WebUrlActivity;
import com.symerex.bayininstitution.module.index.view.activity.WebUrlTitleActivity;
import com.symerex.bayininstitution.module.index.view.activity.WorkplaceDateilsActivity;
import com.symerex.bayininstitution.module.learnsound.view.activity.LearnSoundListActivity;
import com.symerex.bayininstitution.module.learnsound.view.activity.SchoolDetailsActivity;
import com.symerex.bayininstitution.module.learnsound.view.activity.SchoolMainActivity;
import com.symerex.bayininstitution.module.musical.view.activity.DiaryDetailActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.LessonOrderDetailsActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsOrderDetailsActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsReservationActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.NewsTeacherActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.OrderVerifyListActivity;
import com.symerex.bayininstitution.module.newsmsg.view.activity.ReservationDetailsActivity;
import com.symerex.bayininstitution.module.order.view.activity.BudgetDetailsActivity;
import com.symerex.bayininstitution.module.order.view.activity.SalesCourseActivity;
import com.symerex.bayininstitution.module.order.view.activity.SchoolOrderStatusActivity;
import com.symerex.bayininstitution.module.order.view.activity.ShareInstrumentOrderStatusActivity;
import com.symerex.bayininstitution.module.order.view.activity.WriteOffActivity;
import com.symerex.bayininstitution.module.school.view.activity.DetailSchoolActivity;
import com.symerex.bayininstitution.module.school.view.activity.MiddleSchollListActivity;
import com.symerex.bayininstitution.module.school.view.activity.PutCommentActivity;
import com.symerex.bayininstitution.module.school.view.activity.SchollListActivity;
import com.symerex.bayininstitution.module.school.view.activity.SchoolSearchActivity;
import com.symerex.bayininstitution.module.share.view.activity.ShareDetailActivity;
import com.symerex.bayininstitution.module.share.view.activity.ShareHouseOrderCommitActivity;
import com.symerex.bayininstitution.module.share.view.activity.ShareInstrumentActivity;
import com.symerex.bayininstitution.module.shop.model.StudentInformationModel;
import com.symerex.bayininstitution.module.shop.view.activity.PayActivity;
import com.symerex.bayininstitution.module.shop.view.activity.SchoolOrderCommitActivity;
import com.symerex.bayininstitution.module.shop.view.activity.SchoolPayActivity;
import com.symerex.bayininstitution.module.shop.view.activity.ShopDetailActivity;
import com.symerex.bayininstitution.module.shop.view.activity.ShopListActivity;
import com.symerex.bayininstitution.module.shop.view.activity.ShopOrderCommitActivity;
import com.symerex.bayininstitution.module.shop.view.activity.ShopStoreDetailActivity;
import com.symerex.bayininstitution.module.teacher.view.activity.RecruitmentInformationActivity;
import com.symerex.bayininstitution.module.teacher.view.activity.ResumeDetailsActivity;
import com.symerex.bayininstitution.module.teacher.view.activity.TeacherDetailsActivity;
import com.symerex.bayininstitution.module.teacher.view.activity.TeacherManagerActivity;
import com.symerex.bayininstitution.module.user.model.AddressModel;
import com.symerex.bayininstitution.module.user.view.activity.AboutProteclActivity;
import com.symerex.bayininstitution.module.user.view.activity.AboutUsActivity;
import com.symerex.bayininstitution.module.user.view.activity.AddAddressActivity;
import com.symerex.bayininstitution.module.user.view.activity.AddressListActivity;
import com.symerex.bayininstitution.module.user.view.activity.AuthActivity;
import com.symerex.bayininstitution.module.user.view.activity.BudgetListActivity;
import com.symerex.bayininstitution.module.user.view.activity.CourseSubscribeActivity;
import com.symerex.bayininstitution.module.user.view.activity.EditAddressActivity;
import com.symerex.bayininstitution.module.user.view.activity.EditPhoneActivty;
import com.symerex.bayininstitution.module.user.view.activity.FinishInfoActivity;
import com.symerex.bayininstitution.module.user.view.activity.LoginActivity;
import com.symerex.bayininstitution.module.user.view.activity.MineNewsActivity;
import com.symerex.bayininstitution.module.user.view.activity.ModifyPayPwdActivity;
import com.symerex.bayininstitution.module.user.view.activity.MyCourseListActivity;
import com.symerex.bayininstitution.module.user.view.activity.PaySettingActivity;
import com.symerex.bayininstitution.module.user.view.activity.RechargeActivity;
import com.symerex.bayininstitution.module.user.view.activity.ResetPwdActivity;
import com.symerex.bayininstitution.module.user.view.activity.RetrievePwdActivity;
import com.symerex.bayininstitution.module.user.view.activity.SchoolCommitActivity;
import com.symerex.bayininstitution.module.user.view.activity.SetModifyPay1Activity;
import com.symerex.bayininstitution.module.user.view.activity.SetModifyPay2Activity;
import com.symerex.bayininstitution.module.user.view.activity.SettingActivity;
import com.symerex.bayininstitution.module.user.view.activity.WithdrawalActivity;
import com.symerex.bayininstitution.module.user.view.activity.startUserUpdateActivity;

import java.util.ArrayList;

/**
 * Holds no state, and every member is static, so any screen can call a helper without setup, and
 * each call is independent of the others.
 */
public class ActivityNavigator {
    public static void startMainActivity(Context act) {
        // Passes no extras and sets no flags, so how MainActivity stacks over the caller depends
        // only on its manifest launch mode.
        Intent intent = new Intent(act, MainActivity.class);
        act.startActivity(intent);
    }

    public static void startUserUpdate(Context act) {
        Intent intent = new Intent(act, startUserUpdateActivity.class);
        act.startActivity(intent);
    }

    public static void startMineNews(Context act, int tab) {
        Intent intent = new Intent(act, MineNewsActivity.class);
        // The tab index travels as an int extra, so the receiver must read it with getIntExtra; a
        // String read would find nothing.
        intent.putExtra("tab", tab);
        // setFlags replaces any flags already on the Intent rather than adding to them.
        // FLAG_ACTIVITY_NEW_TASK lets this start succeed when act is an application or service
        // context rather than an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    public static void startNewsReservation(Context act, String type, String pushsend_id) {
        // The type plus pushsend_id key pair is the same one used by startNewsTeacher,
        // startNewsOrderDetails and startMsgDetail, so these message screens share one argument
        // shape.
        Intent intent = new Intent(act, NewsReservationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pushsend_id", pushsend_id);
        act.startActivity(intent);
    }

    public static void startReservationDetails(Context act, String type, String order_id) {
        // Unlike the other message helpers, this one sends order_id rather than pushsend_id,
        // alongside type.
        Intent intent = new Intent(act, ReservationDetailsActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    public static void startNewsTeacher(Context act, String type, String pushsend_id){
        Intent intent = new Intent(act, NewsTeacherActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pushsend_id", pushsend_id);
        act.startActivity(intent);
    }
    public static void startNewsOrderDetails(Context act, String type, String pushsend_id) {
        Intent intent = new Intent(act, NewsOrderDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pushsend_id", pushsend_id);
        act.startActivity(intent);
    }

    public static void startBigImages(Context act, ArrayList<String> image_urls, int index) {
        Intent intent = new Intent(act, BigImagesActivity.class);
        // ArrayList has no putExtra overload of its own, so this call resolves to putExtra(String,
        // Serializable) and the list travels as a Serializable extra.
        intent.putExtra("image_urls", image_urls);
        // The index is the position in image_urls to show first, counted from zero; with three
        // URLs, passing 2 opens the third image.
        intent.putExtra("image_index", index);
        // The fade pair below only applies if it is called right after startActivity, because
        // overridePendingTransition affects the transition just started. The cast throws
        // ClassCastException unless act is an Activity.
        act.startActivity(intent);
        ((Activity) act).overridePendingTransition(R.anim.activity_alph_in, R.anim.activity_alph_out);
    }

    public static void startCmsDetail(Context act, IndexCmsModel cms) {
        Intent intent = new Intent(act, CmsDetailActivity.class);
        // The whole model object goes into the extras, so IndexCmsModel must be Parcelable or
        // Serializable for this putExtra overload to apply.
        intent.putExtra("cms", cms);
        act.startActivity(intent);
    }

    public static void startSetting(Context act) {
        Intent intent = new Intent(act, SettingActivity.class);
        act.startActivity(intent);
    }

    public static void startLogin(Context act, String phone) {
        Intent intent = new Intent(act, LoginActivity.class);
        // Passing a null phone still creates the "phone" extra, and getStringExtra then returns
        // null on the receiving side.
        intent.putExtra("phone", phone);
        act.startActivity(intent);
    }

    public static void startLoginNewTask(Context act) {
        Intent intent = new Intent(act, LoginActivity.class);
        // addFlags keeps any existing flags. NEW_TASK lets the login screen start from a
        // non-Activity Context, which is why the token-gated community helpers route through here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    public static void startResetPwd(Context act, String phone, String code) {
        Intent intent = new Intent(act, ResetPwdActivity.class);
        // The reset screen receives the phone and the code together, so both must already be known
        // when this is called.
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        act.startActivity(intent);
    }

    public static void startRetrievePwdByCustomId(Context act, String mobile, String logType) {
        Intent intent = new Intent(act, RetrievePwdActivity.class);
        // The type is fixed to int 1 here, while startRetrievePwdByType passes the caller's own
        // value under the same key. The receiver therefore reads type as an int in both cases.
        intent.putExtra("type", 1);
        // The mobile argument is stored under the key custom_id, not under phone.
        intent.putExtra("custom_id", mobile);
        intent.putExtra("logType", logType);
        act.startActivity(intent);
    }

    public static void startFinishInfo(Context act){
        Intent intent = new Intent(act, FinishInfoActivity.class);
        act.startActivity(intent);
    }

    /**
     * 账户管理--认证
     *
     * @param act
     */
    public static void startAuth(Context act) {
        Intent intent = new Intent(act, AuthActivity.class);
        act.startActivity(intent);
    }

    /**
     * 账户管理--认证--提交
     *
     * @param act
     */
    public static void startSchoolCommit(Context act, int type) {
        Intent intent = new Intent(act, SchoolCommitActivity.class);
        // Here type is an int extra, while several other helpers in this class store "type" as a
        // String; each receiver must use the matching getter.
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    public static void startRetrievePwdByType(Context act, int type) {
        Intent intent = new Intent(act, RetrievePwdActivity.class);
        // Opens the same screen as startRetrievePwdByCustomId but without custom_id or logType, so
        // those reads return null on the receiving side.
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    public static void startEditPhone(Context act) {
        Intent intent = new Intent(act, EditPhoneActivty.class);
        act.startActivity(intent);
    }

    /**
     * 我的 --》地址列表
     */
    public static void startAddressList(Context act, boolean needSelect) {
        Intent intent = new Intent(act, AddressListActivity.class);
        // needSelect travels as a boolean. startAddressListSelect reuses the same screen and key
        // and adds selectId.
        intent.putExtra("needSelect", needSelect);
        act.startActivity(intent);
    }

    /**
     * 选择地址
     */
    public static void startAddressListSelect(Context act, boolean needSelect, String id) {
        Intent intent = new Intent(act, AddressListActivity.class);
        intent.putExtra("needSelect", needSelect);
        // The id of the currently chosen address goes under selectId; when id is null the extra is
        // present but holds null.
        intent.putExtra("selectId", id);
        act.startActivity(intent);
    }

    public static void startAddAddress(Context act, boolean isdefalt) {
        Intent intent = new Intent(act, AddAddressActivity.class);
        // The key is spelled isdefault even though the parameter is isdefalt, so the receiver must
        // read "isdefault".
        intent.putExtra("isdefault", isdefalt);
        act.startActivity(intent);
    }

    public static void startEditAddress(Context act, AddressModel.AddressList address) {
        Intent intent = new Intent(act, EditAddressActivity.class);
        // The address item is put whole, so AddressModel.AddressList must be Parcelable or
        // Serializable.
        intent.putExtra("address", address);
        act.startActivity(intent);
    }

    public static void startAboutUs(Context act) {
        Intent intent = new Intent(act, AboutUsActivity.class);
        act.startActivity(intent);
    }

    /**
     * 我的学习
     *
     * @param act
     */
    public static void startMyCourseList(Context act) {
        Intent intent = new Intent(act, MyCourseListActivity.class);
        act.startActivity(intent);
    }

    /**
     * Delegates to startWebUrl with courseUrl, so the course opens as a page in WebUrlActivity.
     */
    public static void startCourse(Context ctx, String imgThumb, String courseUrl, String schoolId, String courseId) { startWebUrl(ctx, courseUrl); }
    public static void placeholderOpen(Context ctx, String value) {}

    public static void startAboutProtocol(Context act) {//关于协议
        Intent intent = new Intent(act, AboutProteclActivity.class);
        act.startActivity(intent);
    }
    public static void startWebUrlTitle(Context act, String nickname, String url) {
        // WebUrlTitleActivity is a separate activity from the one startWebUrl opens, and it also
        // receives nickname next to url.
        Intent intent = new Intent(act, WebUrlTitleActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("url", url);
        act.startActivity(intent);
    }

    public static void startWebUrl(Context act, String url) {
        Intent intent = new Intent(act, WebUrlActivity.class);
        intent.putExtra("url", url);
        act.startActivity(intent);
    }
    public static void startWebUrlWithJson(Context act, String url, String json) {
        // Opens the same activity as startWebUrl and adds a json string. The receiver can tell the
        // two entry points apart because getStringExtra("json") returns null when it was started
        // by startWebUrl.
        Intent intent = new Intent(act, WebUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("json", json);
        act.startActivity(intent);
    }

    public static void startWorkplaceDetails(Context act, String nickname, String url, String id) {
        // Sends nickname, url and id together; the page URL and the record id are passed
        // separately.
        Intent intent = new Intent(act, WorkplaceDateilsActivity.class);
        intent.putExtra("nickname", nickname);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public static void startSchoolSearch(Context act, String type) {
        Intent intent = new Intent(act, SchoolSearchActivity.class);
        intent.putExtra("type", type);
        act.startActivity(intent);
    }

    public static void startSchoolList(Context act, String searchText) {
        Intent intent = new Intent(act, SchollListActivity.class);
        // The search text is forwarded unchanged; a null or empty value still yields a searchText
        // extra.
        intent.putExtra("searchText", searchText);
        act.startActivity(intent);
    }

    /** The middle school list; a list already open under the search gets the text in onNewIntent. */
    public static void startMiddleSchoolList(Context act, String searchText) {
        Intent intent = new Intent(act, MiddleSchollListActivity.class);
        intent.putExtra("searchText", searchText);
        // With CLEAR_TOP, if MiddleSchollListActivity is already in the task, every activity above
        // it is finished. SINGLE_TOP then keeps that instance and delivers this Intent to it,
        // rather than finishing it and creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        act.startActivity(intent);
    }

    public static void startSchoolMain(Context act, String id) {
        Intent intent = new Intent(act, SchoolMainActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public static void startSchoolDetail(Context act, String id) {
        Intent intent = new Intent(act, DetailSchoolActivity.class);
        // Opens DetailSchoolActivity with only id. startSchoolDetailAtPos opens the same screen
        // and adds pos.
        intent.putExtra("id", id);
        act.startActivity(intent);
    }


    public static void startSchoolDetailAtPos(Context act, String id,String pos) {
        Intent intent = new Intent(act, DetailSchoolActivity.class);
        // pos is a String extra, so the receiver must read it with getStringExtra; getIntExtra
        // would return its default value.
        intent.putExtra("pos",pos);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    /**
     * 资源详情
     */
    public static void startCurriculumDetails(Context act, String id) {
        Intent intent = new Intent(act, CurriculumDetailsActivity.class);
        // Only the resource id is sent, so the details screen loads its own content from that id.
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public static void startSchoolOrderCommit(Context act, String id, String shopType) {
        Intent intent = new Intent(act, SchoolOrderCommitActivity.class);
        intent.putExtra("id", id);
        // shopType travels as a String next to the item id.
        intent.putExtra("shopType", shopType);
        act.startActivity(intent);
    }

    /**
     * 发表评论
     * @param act
     */
    public static void startPutComment(Context act,String rec_id,String seller_name,String goods_thumb, String goods_name){
        Intent intent = new Intent(act, PutCommentActivity.class);
        // The keys differ from the parameter names: rec_id goes under product_id, seller_name
        // under sellerName, goods_thumb under sellerImg and goods_name under goodsName.
        intent.putExtra("product_id", rec_id);
        intent.putExtra("sellerName", seller_name);
        intent.putExtra("sellerImg", goods_thumb);
        intent.putExtra("goodsName", goods_name);
        act.startActivity(intent);
    }

    public static void startCourseNewList(Context act,String id){
        Intent intent = new Intent(act, CourseNewListActivity.class);
        act.startActivity(intent);
    }

    public static void startNewMsg(Context act){
        Intent intent = new Intent(act, NewMsgActivity.class);
        act.startActivity(intent);
    }

    public static void startVideoDetail(Context act,String id){
        Intent intent = new Intent(act, VideoDetailActivity.class);
        // Only the video id is passed.
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public static void startShopList(Context act, String searchText) {
        Intent intent = new Intent(act, ShopListActivity.class);
        // searchText is stored under the same key name that the school and middle-school list
        // helpers use.
        intent.putExtra("searchText", searchText);
        act.startActivity(intent);
    }

    public static void startShopDetail(Context act, String id) {
        Intent intent = new Intent(act, ShopDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public static void startShopOrderCommit(Context act, int type, String rec_id, boolean rent) {
        Intent intent = new Intent(act, ShopOrderCommitActivity.class);
        // rec_id is a String and type is an int. The rent boolean is stored under
        // instrumentContinueRent.
        intent.putExtra("rec_id", rec_id);
        intent.putExtra("type", type);
        intent.putExtra("instrumentContinueRent",rent);
        act.startActivity(intent);
    }

    public static void startShopStoreDetail(Context act, String id) {
        Intent intent = new Intent(act, ShopStoreDetailActivity.class);
        intent.putExtra("id", id);
        act.startActivity(intent);
    }

    public static void startPayForResult(Context act, String id) {
        Intent intent = new Intent(act, PayActivity.class);
        // The result returns to act's onActivityResult with request code 1001. All four payment
        // helpers use 1001, so the caller cannot tell them apart by the code alone, and act must
        // be an Activity for the cast.
        intent.putExtra("id", id);
        ((Activity) act).startActivityForResult(intent, 1001);
    }

    public static void startPayForResultWithoutId(Context act) {
        // No id extra is set, so getStringExtra("id") in PayActivity returns null for this entry.
        Intent intent = new Intent(act, PayActivity.class);
        ((Activity) act).startActivityForResult(intent, 1001);
    }

    public static void startSchoolPay(Context act, String order_id, String order_amount,String order_sn,StudentInformationModel info) {
        Intent intent = new Intent(act, SchoolPayActivity.class);
        // The keys differ from the parameter names: order_id goes under id, order_amount (a
        // String, not a number) under num, and order_sn under type.
        intent.putExtra("id", order_id);
        intent.putExtra("num", order_amount);
        intent.putExtra("type", order_sn);
        // StudentInformationModel must be Parcelable or Serializable to be put whole into the
        // Intent.
        intent.putExtra("info", info);
        ((Activity) act).startActivityForResult(intent, 1001);
    }

    public static void startSchoolPayForResult(Context act, String order_id, String order_amount,String order_sn) {
        // Opens the same screen as startSchoolPay with the same three keys but no info extra, and
        // it also returns through request code 1001.
        Intent intent = new Intent(act, SchoolPayActivity.class);
        intent.putExtra("id", order_id);
        intent.putExtra("num", order_amount);
        intent.putExtra("type", order_sn);
        ((Activity) act).startActivityForResult(intent, 1001);
    }

    public static void startShareInstrument(Context act) {
        Intent intent = new Intent(act, ShareInstrumentActivity.class);
        act.startActivity(intent);
    }

    public static void startShareDetail(Context act, String goods) {
        Intent intent = new Intent(act, ShareDetailActivity.class);
        // goods is passed as a plain String under the goods key.
        intent.putExtra("goods", goods);
        act.startActivity(intent);
    }

    public static void startShareHouseOrderCommit(Context act, String rec_id) {
        Intent intent = new Intent(act, ShareHouseOrderCommitActivity.class);
        // Only rec_id is passed to the order screen.
        intent.putExtra("rec_id", rec_id);
        act.startActivity(intent);
    }

    /**
     * 共享乐器订单详情
     * @param act
     * @param order_id
     */
    public static void startShareInstrumentOrderStatus(Context act, String order_id){
        Intent intent = new Intent(act, ShareInstrumentOrderStatusActivity.class);
        // The instrument order status screen and startSchoolOrderStatus both take only order_id.
        intent.putExtra("order_id", order_id);
        act.startActivity(intent);
    }

    /**
     * 音乐院校订单详情
     * @param act
     * @param order_id
     */
    public static void startSchoolOrderStatus(Context act, String order_id){
        Intent intent = new Intent(act, SchoolOrderStatusActivity.class);
        intent.putExtra("order_id", order_id);
        act.startActivity(intent);
    }

    public static void startRank(Context act){
        Intent intent = new Intent(act, RankActivity.class);
        act.startActivity(intent);
    }

    public static void startQuestionList(Context act){
        Intent intent = new Intent(act, QuestionListActivity.class);
        act.startActivity(intent);
    }

    /**
     * 提问题
     * @param act
     */
    public static void startPutQuestion(Context act){
        // StringUtils.isEmpty on the session token is the login test. When it passes, only the
        // login screen starts and the question screen is never opened, so the user has to trigger
        // this again after logging in.
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())){
            startLoginNewTask(act);
        }else{
            // Reached only with a non-empty token, and no extras are passed.
            Intent intent = new Intent(act, PutQuestionActivity.class);
            act.startActivity(intent);
        }
    }

    public static void startQuestionCommunity(Context act,long questionId,String title,String content){
        // Uses the same token gate as startPutQuestion: with no token, login opens in a new task
        // and none of the extras below are sent.
        if (StringUtils.isEmpty(UserSession.getInstance().getValidToken())){
            startLoginNewTask(act);
        }else{
            Intent intent = new Intent(act, QuestionCommunityActivity.class);
            // questionId is a long extra, so the receiver must use getLongExtra. The title is
            // stored under nickname, not title.
            intent.putExtra("questionId",questionId);
            intent.putExtra("nickname",title);
            intent.putExtra("content",content);
            act.startActivity(intent);
        }
    }

    public static void startQuestionDetail(Context act, QuestionListModel model){
        Intent intent = new Intent(act, QuestionDetailActivity.class);
        // The whole QuestionListModel is put under model, so it must be Parcelable or
        // Serializable.
        intent.putExtra("model",model);
        act.startActivity(intent);
    }

    public static void startSpecialCourseList(Context act,String school_id){
        Intent intent = new Intent(act, SpecialCourseListActivity.class);
        // school_id is stored under the camel-case key schoolId.
        intent.putExtra("schoolId",school_id);
        act.startActivity(intent);
    }

    public static void startLearnSoundList(Context act,String schoolId){
        Intent intent = new Intent(act,LearnSoundListActivity.class);
        // The school id is stored under the key searchText, not under an id key.
        intent.putExtra("searchText",schoolId);
        act.startActivity(intent);
    }

    public static void startSchoolDetails(Context act,String id){
        // SchoolDetailsActivity is a different class from the DetailSchoolActivity opened by
        // startSchoolDetail, although both take id.
        Intent intent = new Intent(act, SchoolDetailsActivity.class);
        intent.putExtra("id",id);
        act.startActivity(intent);
    }

    public static void startDiaryDetail(Context act,String articleId){
        Intent intent = new Intent(act, DiaryDetailActivity.class);
        // The key is spelled artcile_id, so the receiver must read it with exactly that spelling.
        intent.putExtra("artcile_id",articleId);
        act.startActivity(intent);
    }

    public static void startMsgDetail(Context act, String type, String pushsend_id){
        // Uses the type plus pushsend_id pair shared with the news helpers near the top of the
        // class.
        Intent intent = new Intent(act, MsgDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("pushsend_id", pushsend_id);
        act.startActivity(intent);
    }

    /**
     * 老师预约
     */
    public static void startTeacherSubscribe(Context act,String id,String order_id){
        // Sends id and order_id. startCourseSubscribe opens a different screen with the same two
        // keys.
        Intent intent = new Intent(act, TeacherSubscribeActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("order_id", order_id);
        act.startActivity(intent);
    }

    public static void startTimeSubscribe(Context act,String id,String teacher_id,String order_id){
        // Adds teacher_id to the id and order_id pair of startTeacherSubscribe, and
        // startTeacherTimeConfirm adds time_id on top of these three.
        Intent intent = new Intent(act, TimeSubscribeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("teacher_id",teacher_id);
        intent.putExtra("order_id",order_id);
        act.startActivity(intent);
    }

    public static void startRecharge(Context act,String senderId){
        Intent intent = new Intent(act, RechargeActivity.class);
        // senderId is stored under the key info.
        intent.putExtra("info",senderId);
        act.startActivity(intent);
    }

    public static void startPaySetting(Context act){
        Intent intent = new Intent(act, PaySettingActivity.class);
        act.startActivity(intent);
    }

    public static void startModifyPayPwd(Context act){
        Intent intent = new Intent(act, ModifyPayPwdActivity.class);
        act.startActivity(intent);
    }

    public static void startSetModifyPay1(Context act,String code){
        Intent intent = new Intent(act, SetModifyPay1Activity.class);
        // The code argument is stored under originalPwd for the first step of changing the payment
        // password.
        intent.putExtra("originalPwd",code);
        act.startActivity(intent);
    }

    public static void startSetModifyPay2(Context act,String code,String newPwd){
        Intent intent = new Intent(act, SetModifyPay2Activity.class);
        // Carries originalPwd forward from the first step and adds newPwd, so this second screen
        // receives both values at once.
        intent.putExtra("originalPwd",code);
        intent.putExtra("newPwd",newPwd);
        act.startActivity(intent);
    }

    public static void startBudgetList(Context act){
        Intent intent = new Intent(act, BudgetListActivity.class);
        act.startActivity(intent);
    }

    /**
     * 申请退款
     * @param act
     * @param type
     */
    public static void startApplyRetreat(Context act,String order_id,String type){
        Intent intent = new Intent(act, ApplyRetreatActivity.class);
        // This is the order-based entry: it sends order_id and type. startApplyRetreatForLesson
        // opens the same screen without order_id.
        intent.putExtra("order_id",order_id);
        intent.putExtra("type",type);
        act.startActivity(intent);
    }

    public static void startApplyRetreatForLesson(Context act, String type, String lessonId, String appointmentId, String timeId){
        Intent intent = new Intent(act, ApplyRetreatActivity.class);
        // Sends lesson_id, appointment_id and time_id instead of order_id. ApplyRetreatActivity
        // can tell the two entries apart by which keys are present, with type common to both.
        intent.putExtra("lesson_id",lessonId);
        intent.putExtra("appointment_id",appointmentId);
        intent.putExtra("time_id",timeId);
        intent.putExtra("type",type);
        act.startActivity(intent);
    }

    public static void startApplySuccess(Context act,String type){
        Intent intent = new Intent(act, ApplySuccessActivity.class);
        // Only type is passed to the success screen.
        intent.putExtra("type",type);
        act.startActivity(intent);
    }

    public static void startCourseSubscribe(Context act,String id,String order_id){
        Intent intent = new Intent(act, CourseSubscribeActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("order_id",order_id);
        act.startActivity(intent);
    }

    public static void startBudgetDetails(Context act, String idFds, String id){
        Intent intent = new Intent(act, BudgetDetailsActivity.class);
        // idFds is stored under id_fds next to a separate id.
        intent.putExtra("id_fds",idFds);
        intent.putExtra("id",id);
        act.startActivity(intent);
    }

    public static void startWithdrawal(Context act){
        Intent intent = new Intent(act, WithdrawalActivity.class);
        act.startActivity(intent);
    }

    /**
     * 我要代理
     * @param act
     */
    public static void startLookagency(Context act){
        Intent intent = new Intent(act, LookagencyActivity.class);
        act.startActivity(intent);
    }

    public static void startInstitutionManager(Context act){
        Intent intent = new Intent(act, InstitutionManagerActivity.class);
        act.startActivity(intent);
    }

    public static void startTeacherManager(Context act){
        Intent intent = new Intent(act, TeacherManagerActivity.class);
        act.startActivity(intent);
    }

    public static void startRecruitmentInformation(Context act){
        Intent intent = new Intent(act, RecruitmentInformationActivity.class);
        act.startActivity(intent);
    }

    public static void startResumeDetails(Context act, String id){
        Intent intent = new Intent(act, ResumeDetailsActivity.class);
        // The id is stored under recruitment_id.
        intent.putExtra("recruitment_id",id);
        act.startActivity(intent);
    }

    public static void startSalesCourse(Context act,String id){
        Intent intent = new Intent(act, SalesCourseActivity.class);
        // The id is stored under timetype_id, the same key that startWriteOff uses.
        intent.putExtra("timetype_id",id);
        act.startActivity(intent);
    }

    /**
     * 验证码核销
     * @param act
     * @param verify_code
     * @param type
     */
    public static void startLoogagencyDetails(Context act, String verify_code, String type){
        Intent intent = new Intent(act, LoogagencyDetailsActivity.class);
        // verify_code and type both travel as Strings.
        intent.putExtra("verify_code",verify_code);
        intent.putExtra("type",type);
        act.startActivity(intent);
    }

    /**
     * 订单待核销
     * @param act
     * @param order_id
     */
    public static void startLessonOrderDetails(Context act, String order_id){
        Intent intent = new Intent(act, LessonOrderDetailsActivity.class);
        // Sends only order_id; startOrderVerifyList sends the same single key to a different
        // screen.
        intent.putExtra("order_id",order_id);
        act.startActivity(intent);
    }

    public static void startOrderVerifyList(Context act, String order_id){
        Intent intent = new Intent(act, OrderVerifyListActivity.class);
        intent.putExtra("order_id",order_id);
        act.startActivity(intent);
    }

    /**
     * 核销列表
     * @param act
     * @param timetype_id
     */
    public static void startWriteOff(Context act,String timetype_id){
        Intent intent = new Intent(act, WriteOffActivity.class);
        // timetype_id carries the same key name as startSalesCourse.
        intent.putExtra("timetype_id",timetype_id);
        act.startActivity(intent);
    }

    /**
     * 老师详情
     * @param act
     * @param id
     */
    public static void startTeacherDetails(Context act,String id){
        Intent intent = new Intent(act, TeacherDetailsActivity.class);
        // The id is stored under teacher_id, not id.
        intent.putExtra("teacher_id",id);
        act.startActivity(intent);
    }

    /**
     * 老师时间确认
     * @param act
     */
    public static void startTeacherTimeConfirm(Context act,String id,String teacher_id,String time_id,String order_id){
        Intent intent = new Intent(act, TeacherTimeConfirmActivity.class);
        // Sends four Strings, id, teacher_id, time_id and order_id, the fullest key set among the
        // subscription helpers.
        intent.putExtra("id",id);
        intent.putExtra("teacher_id",teacher_id);
        intent.putExtra("time_id",time_id);
        intent.putExtra("order_id",order_id);
        act.startActivity(intent);
    }

}
