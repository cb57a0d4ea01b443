/*
 * Keeps no state of its own. The access and refresh tokens live in SPDao: tokenObserver writes
 * them after connect or refresh, and disconnect blanks them, and each of these then tells the view
 * the link state changed. Export reads the bound watch's workouts from the model synchronously,
 * then chains two asynchronous calls, the GPS fetch and the upload, both in the shared composite
 * disposable. Token, revoke and upload failures all go through StravaObserver and its single
 * message; the GPS fetch uses the plain base observer.
 */
package com.yc.gloryfitpro.presenter.main.mime;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.mime.StravaModelImpl;
import com.yc.gloryfitpro.net.entity.result.strava.StravaOauthTokenResult;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.mime.StravaView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Strava link: the code from the authorization page is exchanged for tokens, which are stored;
 * refresh swaps them; disconnect revokes them. Export sends the newest workout of the bound watch
 * that has a GPS track, as a GPX upload (times in UTC), which Strava makes its activity.
 */
public class StravaPresenter extends BasePresenter<StravaModelImpl, StravaView> {

    public StravaPresenter(StravaModelImpl model, StravaView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void connect(String code) {
        mModel.getStravaToken(code, mCompositeDisposable, tokenObserver());
    }

    public void refresh() {
        // Sends the stored refresh token; a successful answer replaces both tokens through the
        // same observer that connect uses.
        mModel.getStravaRefreshToken(SPDao.getInstance().getStravaRefreshToken(), mCompositeDisposable, tokenObserver());
    }

    public void disconnect() {
        mModel.cancelStravaOauth(mCompositeDisposable, new StravaObserver() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
                // The tokens are cleared only after the revoke succeeds. On failure they stay
                // stored and the error message is shown.
                SPDao.getInstance().setStravaToken("");
                SPDao.getInstance().setStravaRefreshToken("");
                mView.onStravaStateChanged();
            }
        });
    }

    public void exportLatestWorkout() {
        // The model's list order decides which workout is exported. The first workout with stored
        // GPS points wins and the loop stops there.
        for (SportDataDao sport : mModel.getSportData(SPDao.getInstance().getLastConnectBleMac())) {
            // GPS points are keyed by the start date as a number, so the start date string is
            // parsed with Long.valueOf.
            if (mModel.queryIfIsExistGpsData(Long.valueOf(sport.getStartDate()))) {
                export(sport);
                return;
            }
        }
        // Reached when no workout of this watch has GPS points, including when the list is empty.
        mView.showError(MyApplication.getContext().getString(R.string.strava_no_workout));
    }

    private void export(SportDataDao sport) {
        mModel.getSportHistoryGpsData(mCompositeDisposable, sport.getStartDate(), new BaseDisposableObserver<Response<List<GPSDataDao>>>() {
            @Override
            public void onNext(Response<List<GPSDataDao>> response) {
                String name = SportUtil.getInstance().getSportTypeName(sport.getSportsType());
                // The sport's display name becomes the track name and the mapped Strava type its
                // type. The whole document is sent with the GPX media type.
                RequestBody gpx = RequestBody.create(MediaType.parse("application/gpx+xml"), gpx(name, stravaType(sport.getSportsType()), response.getData()));
                // The multipart field is named file, and the file name is the start date followed
                // by .gpx.
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", sport.getStartDate() + ".gpx", gpx);
                // Strava makes the upload the workout's one activity
                mModel.createStravaUploadsGps(part, sport.getStartDate(), mCompositeDisposable, new StravaObserver() {
                    @Override
                    public void onNext(StravaOauthTokenResult result) {
                        mView.onStravaExported();
                    }
                });
            }
        });
    }

    /**
     * Builds a GPX 1.1 document as one track with one segment, writing one trkpt per point in list
     * order.
     */
    private static String gpx(String name, String type, List<GPSDataDao> points) {
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"Smart Watch\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n<trk><name>")
                .append(name).append("</name><type>").append(type).append("</type><trkseg>\n");
        for (GPSDataDao point : points) {
            // Latitude and longitude get six decimals and altitude is written as a whole number.
            // Locale.US keeps the decimal separator a dot whatever the phone's language.
            gpx.append(String.format(Locale.US, "<trkpt lat=\"%.6f\" lon=\"%.6f\"><ele>%d</ele><time>%s</time></trkpt>\n",
                    point.getGpsLatitude(), point.getGpsLongitude(), point.getAltitude(), utc(point.getStartTime())));
        }
        return gpx.append("</trkseg></trk>\n</gpx>\n").toString();
    }

    /* the app's sport types 1 run, 2 cycling, 3 pool swim as Strava names them */
    private static String stravaType(int sportsType) {
        // Any other sports type number falls back to the generic Workout.
        switch (sportsType) {
            case 1:
                return "Run";
            case 2:
                return "Ride";
            case 3:
                return "Swim";
            default:
                return "Workout";
        }
    }

    /* yyyyMMddHHmmss of the phone's time zone to yyyy-MM-ddTHH:mm:ssZ in UTC */
    private static String utc(String time) {
        // A formatter is built on every call, since SimpleDateFormat instances are not safe to
        // share across threads. The quoted Z is literal text, and it is correct only because the
        // zone is set to UTC on the next line.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // getSecond gives epoch seconds for the local time, and the 1000L factor turns them into
        // milliseconds as a long. For example, a phone in UTC+8 at 20:00:00 local time produces
        // 12:00:00Z.
        return utc.format(new Date(CalendarUtil.getSecond(time, "yyyyMMddHHmmss") * 1000L));
    }

    /**
     * Used by both connect and refresh. It stores both returned tokens, then notifies the view;
     * errors fall to StravaObserver.
     */
    private BaseDisposableObserver<StravaOauthTokenResult> tokenObserver() {
        return new StravaObserver() {
            @Override
            public void onNext(StravaOauthTokenResult result) {
                SPDao.getInstance().setStravaToken(result.getAccess_token());
                SPDao.getInstance().setStravaRefreshToken(result.getRefresh_token());
                mView.onStravaStateChanged();
            }
        };
    }

    /* a refused Strava call is shown to the user */
    private abstract class StravaObserver extends BaseDisposableObserver<StravaOauthTokenResult> {
        /**
         * Replaces the base error handling without calling it, so the view only ever receives the
         * generic strava_failed text.
         */
        @Override
        public void onError(Throwable e) {
            mView.showError(MyApplication.getContext().getString(R.string.strava_failed));
        }
    }
}
