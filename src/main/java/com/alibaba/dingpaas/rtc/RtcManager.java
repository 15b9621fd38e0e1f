/*
 * Declares the conference and link-mic operations: fetching a token, reporting join, leave and
 * mute status, starting and stopping live pushing, setting layouts, adding and removing members,
 * querying conference details, participants and link-mic applicants, approving applications,
 * recording, muting and camera or screen-share control. Every operation returns void and takes a
 * request plus a callback, so outcomes can only arrive through the callback. The nested CppProxy
 * implements them by passing a native handle and the arguments through JNI, and releases the
 * native object once, either explicitly or from finalize.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 连麦管理器
**/
public abstract class RtcManager {

    /**
     * 获取连麦 token
    **/
    public abstract void  getToken(GetTokenReq req,GetTokenCb callback);

    /**
     * 上报加入连麦状态事件
    **/
    public abstract void  reportJoinStatus(ReportJoinStatusReq req,ReportJoinStatusCb callback);

    /**
     * 上报离开连麦状态事件
    **/
    public abstract void  reportLeaveStatus(ReportLeaveStatusReq req,ReportLeaveStatusCb callback);

    /**
     * 发送连麦推流指令
    **/
    public abstract void  pushLiveStream(PushLiveStreamReq req,PushLiveStreamCb callback);

    /**
     * 发送连麦停止推流指令
    **/
    public abstract void  stopLiveStream(StopLiveStreamReq req,StopLiveStreamCb callback);

    /**
     * 设置连麦布局
    **/
    public abstract void  setLayout(SetLayoutReq req,SetLayoutCb callback);

    /**
     * 设置自定义布局
    **/
    public abstract void  setCustomLayout(SetCustomLayoutReq req,SetCustomLayoutCb callback);

    /**
     * 添加参会人员
    **/
    public abstract void  addMembers(AddMembersReq req,AddMembersCb callback);

    /**
     * 移出参会人员
    **/
    public abstract void  kickMembers(KickMembersReq req,KickMembersCb callback);

    /**
     * 获取会议详情信息
    **/
    public abstract void  getConfDetail(GetConfDetailReq req,GetConfDetailCb callback);

    /**
     * 申请连麦
    **/
    public abstract void  applyLinkMic(ApplyLinkMicReq req,ApplyLinkMicCb callback);

    /**
     * 审批连麦
    **/
    public abstract void  approveLinkMic(ApproveLinkMicReq req,ApproveLinkMicCb callback);

    /**
     * 查询会议参与人列表
    **/
    public abstract void  listConfUser(ListConfUserReq req,ListConfUserCb callback);

    /**
     * 查询连麦申请列表
    **/
    public abstract void  listApplyLinkMicUser(ListApplyLinkMicUserReq req,ListApplyLinkMicUserCb callback);

    /**
     * 开始会议录制
    **/
    public abstract void  startRecord(StartRecordReq req,StartRecordCb callback);

    /**
     * 停止会议录制
    **/
    public abstract void  stopRecord(StopRecordReq req,StopRecordCb callback);

    /**
     * 静麦上报
    **/
    public abstract void  reportRtcMute(ReportRtcMuteReq req,ReportRtcMuteCb callback);

    /**
     * 全员静麦
    **/
    public abstract void  rtcMuteAll(RtcMuteAllReq req,RtcMuteAllCb callback);

    /**
     * 指定成员静麦
    **/
    public abstract void  rtcMuteUser(RtcMuteUserReq req,RtcMuteUserCb callback);

    /**
     * 操作摄像头
    **/
    public abstract void  operateCamera(OperateCameraReq req,OperateCameraCb callback);

    /**
     * 分享屏幕
    **/
    public abstract void  shareScreen(ShareScreenReq req,ShareScreenCb callback);

    /**
     * Forwards each call to a private native method named after it with a Native suffix; the only
     * Java-side state is the handle and the destroyed flag, so conference state lives behind the
     * handle. The constructor is private, so Java code outside RtcManager cannot construct one
     * directly.
     */
    private static final class CppProxy extends RtcManager
    {
        /**
         * Handle of the native object; fixed at construction and passed first to every native
         * call, including nativeDestroy.
         */
        private final long nativeRef;
        /**
         * Guards release: starts false, turns true on the first destroy call and is never set back
         * to false.
         */
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means every proxy that exists carries a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Lets the owner free the native object without waiting for garbage collection; later
         * calls, including the one from finalize, do nothing.
         */
        public void djinniPrivateDestroy()
        {
            // Example: two threads call this at once; getAndSet lets exactly one see false and run
            // nativeDestroy, while the other sees true and returns.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release when the collector finalizes an unreachable proxy that was never
         * destroyed explicitly.
         */
        protected void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        /**
         * Private and called only from djinniPrivateDestroy, which limits it to one run per proxy.
         */
        private native void nativeDestroy(long nativeRef);

        /**
         * The token request and callback pass straight to native code; no token is cached on this
         * side.
         */
        @Override
        public void getToken(GetTokenReq req,GetTokenCb callback)
        {
            getTokenNative(this.nativeRef,req,callback);
        }
        /**
         * reportJoinStatus and reportLeaveStatus are separate forwards; nothing here enforces that
         * a join report comes before a leave report.
         */
        @Override
        public void reportJoinStatus(ReportJoinStatusReq req,ReportJoinStatusCb callback)
        {
            reportJoinStatusNative(this.nativeRef,req,callback);
        }
        @Override
        public void reportLeaveStatus(ReportLeaveStatusReq req,ReportLeaveStatusCb callback)
        {
            reportLeaveStatusNative(this.nativeRef,req,callback);
        }
        @Override
        public void pushLiveStream(PushLiveStreamReq req,PushLiveStreamCb callback)
        {
            pushLiveStreamNative(this.nativeRef,req,callback);
        }
        @Override
        public void stopLiveStream(StopLiveStreamReq req,StopLiveStreamCb callback)
        {
            stopLiveStreamNative(this.nativeRef,req,callback);
        }
        @Override
        public void setLayout(SetLayoutReq req,SetLayoutCb callback)
        {
            setLayoutNative(this.nativeRef,req,callback);
        }
        /**
         * setLayout and setCustomLayout are separate calls; which layout applies when both are
         * used is left to native code.
         */
        @Override
        public void setCustomLayout(SetCustomLayoutReq req,SetCustomLayoutCb callback)
        {
            setCustomLayoutNative(this.nativeRef,req,callback);
        }
        @Override
        public void addMembers(AddMembersReq req,AddMembersCb callback)
        {
            addMembersNative(this.nativeRef,req,callback);
        }
        @Override
        public void kickMembers(KickMembersReq req,KickMembersCb callback)
        {
            kickMembersNative(this.nativeRef,req,callback);
        }
        @Override
        public void getConfDetail(GetConfDetailReq req,GetConfDetailCb callback)
        {
            getConfDetailNative(this.nativeRef,req,callback);
        }
        /**
         * applyLinkMic and approveLinkMic are independent forwards; pairing an application with
         * its approval is not tracked here.
         */
        @Override
        public void applyLinkMic(ApplyLinkMicReq req,ApplyLinkMicCb callback)
        {
            applyLinkMicNative(this.nativeRef,req,callback);
        }
        @Override
        public void approveLinkMic(ApproveLinkMicReq req,ApproveLinkMicCb callback)
        {
            approveLinkMicNative(this.nativeRef,req,callback);
        }
        /**
         * The participant list can only arrive through the callback; the shape of each entry is
         * set by the callback type, not here.
         */
        @Override
        public void listConfUser(ListConfUserReq req,ListConfUserCb callback)
        {
            listConfUserNative(this.nativeRef,req,callback);
        }
        @Override
        public void listApplyLinkMicUser(ListApplyLinkMicUserReq req,ListApplyLinkMicUserCb callback)
        {
            listApplyLinkMicUserNative(this.nativeRef,req,callback);
        }
        /**
         * StartRecordReq goes through as built, so a default request carries an empty confId and
         * resolutionType 1.
         */
        @Override
        public void startRecord(StartRecordReq req,StartRecordCb callback)
        {
            startRecordNative(this.nativeRef,req,callback);
        }
        /**
         * Nothing on the Java side records whether recording was started, so stopRecord is
         * forwarded even without a prior startRecord.
         */
        @Override
        public void stopRecord(StopRecordReq req,StopRecordCb callback)
        {
            stopRecordNative(this.nativeRef,req,callback);
        }
        @Override
        public void reportRtcMute(ReportRtcMuteReq req,ReportRtcMuteCb callback)
        {
            reportRtcMuteNative(this.nativeRef,req,callback);
        }
        /**
         * rtcMuteAll and rtcMuteUser forward their requests without checking the contents.
         */
        @Override
        public void rtcMuteAll(RtcMuteAllReq req,RtcMuteAllCb callback)
        {
            rtcMuteAllNative(this.nativeRef,req,callback);
        }
        @Override
        public void rtcMuteUser(RtcMuteUserReq req,RtcMuteUserCb callback)
        {
            rtcMuteUserNative(this.nativeRef,req,callback);
        }
        /**
         * Camera and screen-share requests are forwarded as is; device state is neither read nor
         * kept here.
         */
        @Override
        public void operateCamera(OperateCameraReq req,OperateCameraCb callback)
        {
            operateCameraNative(this.nativeRef,req,callback);
        }
        @Override
        public void shareScreen(ShareScreenReq req,ShareScreenCb callback)
        {
            shareScreenNative(this.nativeRef,req,callback);
        }
        /**
         * Native counterparts: handle first, then the exact request and callback objects of the
         * public method.
         */
        private native void getTokenNative(long _nativeRef,GetTokenReq req,GetTokenCb callback);
        private native void reportJoinStatusNative(long _nativeRef,ReportJoinStatusReq req,ReportJoinStatusCb callback);
        private native void reportLeaveStatusNative(long _nativeRef,ReportLeaveStatusReq req,ReportLeaveStatusCb callback);
        private native void pushLiveStreamNative(long _nativeRef,PushLiveStreamReq req,PushLiveStreamCb callback);
        private native void stopLiveStreamNative(long _nativeRef,StopLiveStreamReq req,StopLiveStreamCb callback);
        private native void setLayoutNative(long _nativeRef,SetLayoutReq req,SetLayoutCb callback);
        private native void setCustomLayoutNative(long _nativeRef,SetCustomLayoutReq req,SetCustomLayoutCb callback);
        private native void addMembersNative(long _nativeRef,AddMembersReq req,AddMembersCb callback);
        private native void kickMembersNative(long _nativeRef,KickMembersReq req,KickMembersCb callback);
        private native void getConfDetailNative(long _nativeRef,GetConfDetailReq req,GetConfDetailCb callback);
        private native void applyLinkMicNative(long _nativeRef,ApplyLinkMicReq req,ApplyLinkMicCb callback);
        private native void approveLinkMicNative(long _nativeRef,ApproveLinkMicReq req,ApproveLinkMicCb callback);
        private native void listConfUserNative(long _nativeRef,ListConfUserReq req,ListConfUserCb callback);
        private native void listApplyLinkMicUserNative(long _nativeRef,ListApplyLinkMicUserReq req,ListApplyLinkMicUserCb callback);
        private native void startRecordNative(long _nativeRef,StartRecordReq req,StartRecordCb callback);
        private native void stopRecordNative(long _nativeRef,StopRecordReq req,StopRecordCb callback);
        private native void reportRtcMuteNative(long _nativeRef,ReportRtcMuteReq req,ReportRtcMuteCb callback);
        private native void rtcMuteAllNative(long _nativeRef,RtcMuteAllReq req,RtcMuteAllCb callback);
        private native void rtcMuteUserNative(long _nativeRef,RtcMuteUserReq req,RtcMuteUserCb callback);
        private native void operateCameraNative(long _nativeRef,OperateCameraReq req,OperateCameraCb callback);
        private native void shareScreenNative(long _nativeRef,ShareScreenReq req,ShareScreenCb callback);
    }
}
