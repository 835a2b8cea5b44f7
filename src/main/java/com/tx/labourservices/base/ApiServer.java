package com.tx.labourservices.base;

import com.tx.labourservices.mvp.bean.AccountAmountBean;
import com.tx.labourservices.mvp.bean.BankCardInformationBean;
import com.tx.labourservices.mvp.bean.BorrowListBean;
import com.tx.labourservices.mvp.bean.ClockDetailsBean;
import com.tx.labourservices.mvp.bean.ContractBean;
import com.tx.labourservices.mvp.bean.ExamineMessageCountBean;
import com.tx.labourservices.mvp.bean.HomePageEventBean;
import com.tx.labourservices.mvp.bean.HomePageExperience;
import com.tx.labourservices.mvp.bean.HomePageUserSalaryBean;
import com.tx.labourservices.mvp.bean.MessageCountBean;
import com.tx.labourservices.mvp.bean.OvertimeApprovalBean;
import com.tx.labourservices.mvp.bean.RealNameInformationBean;
import com.tx.labourservices.mvp.bean.SalaryDetailsBean;
import com.tx.labourservices.mvp.bean.SalaryPendingBean;
import com.tx.labourservices.mvp.bean.TeamWorkRecordBean;
import com.tx.labourservices.mvp.bean.TrainingCourseBean;
import com.tx.labourservices.mvp.bean.UploadImgResultBean;
import com.tx.labourservices.mvp.bean.UserEssentialInformationBean;
import com.tx.labourservices.mvp.bean.UserInfoBean;
import com.tx.labourservices.mvp.bean.UserMessageBean;
import com.tx.labourservices.mvp.bean.UserProjectInfoBean;
import com.tx.labourservices.mvp.bean.UserProjectListBean;
import com.tx.labourservices.mvp.bean.WaitingForProcessingBean;
import com.tx.labourservices.mvp.bean.WalletBean;
import com.tx.labourservices.mvp.bean.WorkOvertimeRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordBean;
import com.tx.labourservices.mvp.bean.WorkRecordTimeBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 后台接口: 路径和字段名只在这里定义一次, 后台替身 (stubs/server) 照此应答.
 * 每个请求都带 access_token, 登录后的请求带 user_token.
 */
public interface ApiServer {

    //登录
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<BaseBean<UserInfoBean>> login(@Field("access_token") String access_token, @Field("mobile") String mobile, @Field("password") String password);

    //发送验证码 type: 1注册 2修改密码 3提现密码 4银行卡 5提现
    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<BaseBean> sendCode(@Field("access_token") String access_token, @Field("mobile") String mobile, @Field("type") String type);

    //校验验证码(注册)
    @FormUrlEncoded
    @POST("api/sms/check")
    Observable<BaseBean> authcode(@Field("access_token") String access_token, @Field("mobile") String mobile, @Field("code") String code);

    //忘记密码
    @FormUrlEncoded
    @POST("api/user/change_password")
    Observable<BaseBean> changePassword(@Field("access_token") String access_token, @Field("mobile") String mobile, @Field("password") String password, @Field("code") String code);

    //上传图片
    @Multipart
    @POST("api/upload/image")
    Observable<UploadImgResultBean> uploadIdCrad(@Query("access_token") String access_token, @Part MultipartBody.Part file);

    //修改头像
    @FormUrlEncoded
    @POST("api/user/change_photo")
    Observable<BaseBean> changePhoto(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("files_id") String files_id);

    //个人收入信息
    @FormUrlEncoded
    @POST("api/user/salary")
    Observable<BaseBean<HomePageUserSalaryBean>> getUserSalary(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //事件列表
    @FormUrlEncoded
    @POST("api/event/list")
    Observable<HomePageEventBean> getEventList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("user_role") int user_role);

    //晋升经历
    @FormUrlEncoded
    @POST("api/user/experience")
    Observable<BaseBean<HomePageExperience>> getUserExperience(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //用户项目列表(首页汇总)
    @FormUrlEncoded
    @POST("api/project/list")
    Observable<BaseBean<UserProjectListBean>> getUserProjectList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows, @Field("page") String page);

    //工作经历(分页)
    @FormUrlEncoded
    @POST("api/project/list")
    Observable<BaseBean<UserProjectListBean>> getUserInfoList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows, @Field("page") int page);

    //当前项目信息
    @FormUrlEncoded
    @POST("api/project/info")
    Observable<BaseBean<UserProjectInfoBean>> getProjectInfo(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //打卡 type: 1上工 2下工
    @FormUrlEncoded
    @POST("api/clock/add")
    Observable<BaseBean> userClock(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("userproject_id") int userproject_id,
                                   @Field("lat") double lat, @Field("lon") double lon, @Field("address") String address, @Field("type") int type);

    //申请加班 (overtime_duration 为分钟)
    @FormUrlEncoded
    @POST("api/overtime/apply")
    Observable<BaseBean> applyForOvertime(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("user_project_id") int user_project_id,
                                          @Field("title") String title, @Field("start_time") String start_time, @Field("end_time") String end_time,
                                          @Field("reason") String reason, @Field("overtime_duration") long overtime_duration, @Field("files_id") String files_id);

    //未读消息数量
    @FormUrlEncoded
    @POST("api/message/count")
    Observable<BaseBean<MessageCountBean>> getMessageCount(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("user_role") int user_role);

    //消息列表
    @FormUrlEncoded
    @POST("api/message/list")
    Observable<BaseBean<UserMessageBean>> getMessageList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("user_role") int user_role,
                                                         @Field("page") int page, @Field("list_rows") int list_rows);

    //阅读消息
    @FormUrlEncoded
    @POST("api/message/read")
    Observable<BaseBean> readMessage(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("message_id") int message_id);

    //审核消息数量
    @FormUrlEncoded
    @POST("api/examine/count")
    Observable<BaseBean<ExamineMessageCountBean>> getExamineMessageCount(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("message_type") String message_type);

    //考勤详情
    @FormUrlEncoded
    @POST("api/clock/details")
    Observable<BaseBean<ClockDetailsBean>> getClockDetailsList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                               @Field("page") int page, @Field("time") String time, @Field("is_squad") int is_squad);

    //加班审批列表
    @FormUrlEncoded
    @POST("api/overtime/examine_list")
    Observable<BaseBean<OvertimeApprovalBean>> getOvertimeApprovalList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                                       @Field("page") int page, @Field("status") int status);

    //加班审批 state: 0不通过 1通过
    @FormUrlEncoded
    @POST("api/overtime/examine")
    Observable<BaseBean> overtimeDetailsState(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("id") int id,
                                              @Field("msg") String msg, @Field("state") int state);

    //班组考勤时间统计
    @FormUrlEncoded
    @POST("api/work/team_time")
    Observable<BaseBean<WorkRecordTimeBean>> getTeamWorkRecordTime(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //班组考勤记录 (调用方传年, 月, is_squad)
    @FormUrlEncoded
    @POST("api/work/team_record")
    Observable<BaseBean<TeamWorkRecordBean>> getTeamWorkRecord(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("year") int year,
                                                              @Field("month") int month, @Field("is_squad") int is_squad);

    //个人考勤时间统计
    @FormUrlEncoded
    @POST("api/work/time")
    Observable<BaseBean<WorkRecordTimeBean>> getWorkRecordTime(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //个人考勤记录 (调用方传年, 月)
    @FormUrlEncoded
    @POST("api/work/record")
    Observable<BaseBean<WorkRecordBean>> getWorkRecord(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("year") int year, @Field("month") int month);

    //工资待处理/已处理批次 type: 0待处理 1已处理
    @FormUrlEncoded
    @POST("api/salary/pending")
    Observable<BaseBean<SalaryPendingBean>> getSalaryPending(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                             @Field("page") int page, @Field("type") int type);

    //批次工资明细 (调用方传批次 id)
    @FormUrlEncoded
    @POST("api/salary/details")
    Observable<BaseBean<SalaryDetailsBean>> getSalaryDetailsList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                                 @Field("page") int page, @Field("pid") String pid);

    //修改工资明细 (调用方传 id, pid, remark, work_hours, over_hours, should_money, deduct_money, actual_money)
    @FormUrlEncoded
    @POST("api/salary/edit")
    Observable<BaseBean> editSalaryDetails(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("id") int id, @Field("pid") int pid,
                                           @Field("remark") String remark, @Field("work_hours") String work_hours, @Field("over_hours") String over_hours,
                                           @Field("should_money") String should_money, @Field("deduct_money") String deduct_money, @Field("actual_money") String actual_money);

    //物品审核列表 type: 1待处理 2已处理
    @FormUrlEncoded
    @POST("api/borrow/examine_list")
    Observable<BaseBean<WaitingForProcessingBean>> getBorrowExamineList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                                        @Field("page") int page, @Field("type") int type, @Field("work_elonged") String work_elonged, @Field("work_type") String work_type);

    //物品审核 borrow_status: 借用申请 1通过 0拒绝; 归还申请 2通过 3拒绝
    @FormUrlEncoded
    @POST("api/borrow/examine")
    Observable<BaseBean> setBorrowStatus(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("borrow_status") int borrow_status,
                                         @Field("id") int id, @Field("msg") String msg);

    //借用物品列表 (调用方传 borrow_status, 如 "1" 或 "0,2,3,4")
    @FormUrlEncoded
    @POST("api/borrow/list")
    Observable<BaseBean<BorrowListBean>> getBorrowList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("page") int page,
                                                       @Field("list_rows") int list_rows, @Field("borrow_status") String borrow_status);

    //归还物品
    @FormUrlEncoded
    @POST("api/borrow/return")
    Observable<BaseBean> setBorrowReturn(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("id") int id);

    //申请借用物品
    @FormUrlEncoded
    @POST("api/borrow/apply")
    Observable<BaseBean> setGoodsApply(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("borrow_content") String borrow_content);

    //银行卡信息
    @FormUrlEncoded
    @POST("api/bank/info")
    Observable<BaseBean<BankCardInformationBean>> getBankCardInfo(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //修改银行卡
    @FormUrlEncoded
    @POST("api/bank/edit")
    Observable<BaseBean> upDataBankInfo(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("bank_card") String bank_card,
                                        @Field("bank") String bank, @Field("bin") String bin, @Field("img_id") String img_id, @Field("id_card") String id_card, @Field("mobile") String mobile,
                                        @Field("code") String code);

    //设置提现密码
    @FormUrlEncoded
    @POST("api/bank/password")
    Observable<BaseBean> setBankPassWord(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("mobile") String mobile,
                                         @Field("pwd") String pwd, @Field("confirm_pwd") String confirm_pwd, @Field("code") String code);

    //合同列表
    @FormUrlEncoded
    @POST("api/contract/list")
    Observable<BaseBean<ContractBean>> getContractList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows, @Field("page") int page);

    //培训课程 (train_status 为空时返回全部)
    @FormUrlEncoded
    @POST("api/train/list")
    Observable<BaseBean<TrainingCourseBean>> getTrainingList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("page") int page,
                                                             @Field("list_rows") int list_rows, @Field("train_name") String train_name, @Field("train_status") String train_status);

    //基本信息
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<BaseBean<UserEssentialInformationBean>> getUserInfo(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //实名信息
    @FormUrlEncoded
    @POST("api/user/real_name")
    Observable<BaseBean<RealNameInformationBean>> getRealNameInformation(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //注销账户
    @FormUrlEncoded
    @POST("api/user/cancel")
    Observable<BaseBean> cancelAccount(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("mobile") String mobile);

    //账户余额
    @FormUrlEncoded
    @POST("api/wallet/amount")
    Observable<BaseBean<AccountAmountBean>> getAccountAmount(@Field("access_token") String access_token, @Field("user_token") String user_token);

    //资金明细
    @FormUrlEncoded
    @POST("api/wallet/list")
    Observable<BaseBean<WalletBean>> getMoneyList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                  @Field("page") int page, @Field("start_time") String start_time, @Field("end_time") String end_time);

    //绑定第三方账号 type: 1
    @FormUrlEncoded
    @POST("api/wallet/thirdparty")
    Observable<BaseBean> thirdparty(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("type") String type,
                                    @Field("openid") String openid, @Field("unionid") String unionid);

    //提现
    @FormUrlEncoded
    @POST("api/wallet/withdraw")
    Observable<BaseBean> withdraw(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("mobile") String mobile,
                                  @Field("voucher") String voucher, @Field("code") String code, @Field("price") String price);

    //加班记录
    @FormUrlEncoded
    @POST("api/overtime/list")
    Observable<BaseBean<WorkOvertimeRecordBean>> getWorkRecordList(@Field("access_token") String access_token, @Field("user_token") String user_token, @Field("list_rows") int list_rows,
                                                                   @Field("page") int page, @Field("start_time") String start_time, @Field("end_time") String end_time);
}
