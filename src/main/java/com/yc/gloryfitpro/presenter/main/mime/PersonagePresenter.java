/*
 * Sends edits of the signed-in user's profile to the server and reads the profile back. Each
 * update method returns at once when SPDao reports no login. Otherwise it builds an
 * UpdateUserInfoRequest with a single field set and hands it to PersonageModel.setUserInfo,
 * together with the shared mCompositeDisposable and an observer. When the reply's flag is 1, the
 * observer passes that same request to the matching PersonageView callback; any other flag
 * produces no view call. A successful avatar upload clears the image disk cache, and
 * getUserInfoHeadUrl stores the fetched avatar link in SPDao before telling the view.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import android.content.Context;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.mime.PersonageModel;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.UserInfoResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.PersonageView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.io.File;

public class PersonagePresenter extends BasePresenter<PersonageModel, PersonageView> {

    private final String TAG = "PersonagePresenter";
    public PersonagePresenter(PersonageModel model, PersonageView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clears mCompositeDisposable, the container that every model call in this presenter
        // receives.
        mCompositeDisposable.clear();
    }

    /**
     * fileAbs is a path to the picture to upload; nothing is sent unless the user is logged in and
     * the file exists on disk.
     */
    public void updateHead(String fileAbs){
        if(!SPDao.getInstance().isLogin()){
            return;
        }

        File file = new File(fileAbs);
        if(SPDao.getInstance().isLogin() && file.exists()) {
            UteLog.e(TAG,"文件路径 = "+file.getPath());
            UpdateUserInfoRequest request = new UpdateUserInfoRequest();

            // Uses the setUserInfo overload that also takes the File; the request carries no other
            // fields.
            mModel.setUserInfo(request, file,mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
                @Override
                public void onNext(BaseResultBean baseResultBean) {
                    UteLog.i(TAG,"更新头像返回数据 = "+baseResultBean.toString());
                    // Only flag 1 triggers clearImageDiskCache, and the view gets no callback from
                    // this method; the new link is read by getUserInfoHeadUrl.
                    if(baseResultBean.getFlag()==1){
                        clearImageDiskCache();
                    }
                }
            });

        }else{
            // Reached only when the file does not exist, since the not-logged-in case already
            // returned above.
            UteLog.e(TAG," SPDao.getInstance().isLogin()  = "+SPDao.getInstance().isLogin()+" fileAbs.exists()  = "+file.exists());
        }


    }


    /**
     * Sends only the nickname; on flag 1 the view gets the same request object, so it can read
     * back the value it asked for.
     */
    public void updateNickname(String nichName){
        if(!SPDao.getInstance().isLogin()){
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setNick(nichName);
        mModel.setUserInfo(request,mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if(baseResultBean.getFlag()==1){
                    mView.updateNicknameSuccess(request);
                }
            }
        });
    }
    public void updateSex(String sex){
        if(!SPDao.getInstance().isLogin()){
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setSex(sex);
        mModel.setUserInfo(request,mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if(baseResultBean.getFlag()==1){
                    mView.updateSexSuccess(request);
                }
            }
        });
    }

    public void updateAge(int age){
        if(!SPDao.getInstance().isLogin()){
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // The int is sent as its decimal string, so 25 becomes "25"; updateHeight does the same
        // for stature.
        request.setAge(String.valueOf(age));
        mModel.setUserInfo(request,mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if(baseResultBean.getFlag()==1){
                    mView.updateAgeSuccess(request);
                }
            }
        });
    }
    public void updateHeight(int height){
        if(!SPDao.getInstance().isLogin()){
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setStature(String.valueOf(height));
        mModel.setUserInfo(request,mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if(baseResultBean.getFlag()==1){
                    mView.updateHeightSuccess(request);
                }
            }
        });
    }

    public void updateWeight(float weight){
        if(!SPDao.getInstance().isLogin()){
            return;
        }
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        // String.valueOf on a float always keeps a decimal part: 60f is sent as "60.0" and 60.5f
        // as "60.5".
        request.setWeight(String.valueOf(weight));
        mModel.setUserInfo(request,mCompositeDisposable, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean baseResultBean) {
                if(baseResultBean.getFlag()==1){
                    mView.updateWeightSuccess(request);
                }
            }
        });
    }


    /**
     * Fetches the profile and only logs the result; no view call is made and no stored value
     * changes.
     */
    public void getUserInfo(){
        // The stored login status is passed unchanged to the model's fetch.
        int loginStatus = SPDao.getInstance().getLoginStatus();
        mModel.getUserInfo(loginStatus,mCompositeDisposable, new BaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult userInfoResult) {
                UteLog.i(TAG,"获取用户信息 = "+userInfoResult.toString());
                userInfoResult.getFlag();
            }
        });
    }


    public void getUserInfoHeadUrl(){
        int loginStatus = SPDao.getInstance().getLoginStatus();
        mModel.getUserInfo(loginStatus,mCompositeDisposable, new BaseDisposableObserver<UserInfoResult>() {
            @Override
            public void onNext(UserInfoResult userInfoResult) {
                UteLog.i(TAG,"获取用户信息 = "+userInfoResult.toString());
                // Requires flag 1 and a non-null ret; otherwise nothing is stored and the view is
                // not notified.
                if(userInfoResult.getFlag()==1 && userInfoResult.getRet()!=null ){
                    UteLog.i(TAG,"获取用户信息 = 头像链接 "+userInfoResult.getRet().getHeadurl());

                    String newHeadurl = userInfoResult.getRet().getHeadurl();
                    if(!TextUtils.isEmpty(newHeadurl) && !newHeadurl.startsWith("https")){
                        newHeadurl = newHeadurl.replace("http","https");
                    }

                    UteLog.i(TAG,"获取用户信息  头像链接2 =  "+newHeadurl);
                    // The link is written to SPDao before the view callback, so any read of SPDao
                    // from inside that callback already sees the new link.
                    SPDao.getInstance().setPersonageHeadPortrait(newHeadurl);
                    mView.updateHeadSculptureSuccess();
                }
            }
        });
    }



    /**
     * Runs the model's disk-cache clear with the application context; the Integer result is
     * ignored.
     */
    private void clearImageDiskCache() {
        Context context = MyApplication.getContext();
        mModel.clearImageDiskCache(context, mCompositeDisposable,new BaseDisposableObserver<Integer>() {
            @Override
            public void onNext(Integer result) {

            }
        });
    }
}
