/*
 * Sorts decoded QR text into three routes. Empty text is a failure. Text that fully matches a web
 * URL must be a circle link. Anything else must be a JSON login payload carrying a sid. Every
 * rejected case goes through onScanFailed, which shows a message and restarts the scanner so the
 * user can try again.
 */
package com.dorratec.community.me.scan;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.community.R;

public class CapturePresenterImpl implements CaptureContract.CapturePresenter {

    public CaptureContract.CaptureView view;

    public CapturePresenterImpl(CaptureContract.CaptureView view) {
        this.view = view;
        // Registers itself on the view, so the view's presenter field is set by construction.
        view.setPresenter(this);
    }

    @Override
    public void onScanResult(Bitmap mBitmap, String result) {
        if (!TextUtils.isEmpty(result)) {

            // The whole string must match Patterns.WEB_URL. A JSON object string fails the match
            // and is tried as a login payload.
            if(Patterns.WEB_URL.matcher(result).matches()){
                // 圈子二维码
                handleUrlResult(result);
            }else{
                // 电脑扫码登录
                handleLoginResult(result);
            }
        } else {
            onScanFailed();
        }
    }

    @Override
    public void onScanFailed() {
        // The message comes first, then the reset, so scanning resumes right after the user is
        // told.
        view.showMessage(R.string.qr_scan_failed);
        view.resetScanner();
    }



    //////////////////////////////////////////////////////////////////

    public final void handleLoginResult(String result) {
        String sid = parseLoginSid(result);
        if (TextUtils.isEmpty(sid)) {
            onScanFailed();
            return;
        }
        view.openWebLogin(sid);
        // The scanner closes once web login opens, so returning skips the scan page.
        view.finishPage();
    }

    public final void handleUrlResult(String result) {
        try {
            // 解析扫描结果
            if (result.contains("https://community.example/light/circleIndex?id=") || result.contains("https://community.example/circle/?id=")) {
                Uri uri = Uri.parse(result);
                int circleId = Integer.parseInt(uri.getQueryParameter("id"));
                view.openCircle(circleId);
                view.finishPage();
            } else {
                // 扫描的二维码不支持，提示失败并继续扫描
                onScanFailed();
            }

        }catch (Exception e){
            e.printStackTrace();
            // 扫描不是圈子二维码，提示用户并继续扫描
            onScanFailed();
        }

    }

    public final String parseLoginSid(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                // Returns the sid only for a parsed object whose type is exactly "login".
                // Malformed JSON, a null result or any other type falls through to null, which
                // handleLoginResult treats as a failure.
                CodeResult codeResult = GsonUtils.fromJson3(CodeResult.class,result);
                if (codeResult != null) {
                    if (!TextUtils.isEmpty(codeResult.getType())) {
                        if (codeResult.getType().equals("login")) {
                            return codeResult.getSid();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

}
