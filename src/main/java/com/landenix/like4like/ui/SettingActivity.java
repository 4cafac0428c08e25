/*
 * Settings menu that opens history, the store, a rating dialog, a feedback email, an app share
 * sheet, and sign-out. Each action has several tappable views (an image, a label and a row image)
 * that share one case in handleClick. Signing out asks for confirmation first, then empties the
 * stored token and restarts at sign-in in a fresh task.
 */
package com.landenix.like4like.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;

import unnamed.ActivitySettingBinding;
import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.RateDialog;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Passed as the flags argument to getPackageInfo, asking for no extra package details.
     */
    public static final int NO_FLAGS = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        // Every view registered here is handled by the switch in handleClick; a view left
        // unregistered would do nothing when tapped.
        binding.btnBack.setOnClickListener(this);
        binding.btnStore.setOnClickListener(this);
        binding.imgHistory.setOnClickListener(this);
        binding.tvHistory.setOnClickListener(this);
        binding.image1.setOnClickListener(this);
        binding.imgRate.setOnClickListener(this);
        binding.tvRate.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.imgFeedback.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
        binding.image3.setOnClickListener(this);
        binding.imgShareApp.setOnClickListener(this);
        binding.tvShareApp.setOnClickListener(this);
        binding.image4.setOnClickListener(this);
        binding.btnSignOut.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void handleClick(int viewId) {
        switch (viewId) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.imgRate:
            case R.id.tvRate:
            case R.id.image2: {
                RateDialog rateDialog = new RateDialog(this);
                rateDialog.show();
                rateDialog.showAgain = false;
                break;
            }
            case R.id.imgFeedback:
            case R.id.tvFeedback:
            case R.id.image3: {
                String appName = getString(R.string.app_name);
                String mail = getString(R.string.mail_feedback);
                // Stays empty if the package lookup fails, so the subject then ends in "version:
                // )".
                String appVersion = "";
                try {
                    appVersion = getPackageManager().getPackageInfo(getPackageName(), NO_FLAGS).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // email.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                // Example: an app named X at version 1.2 gives "Feedback App: X(<package>,
                // version: 1.2)".
                String subject = "Feedback App: " + appName + "(" + getPackageName() + ", version: " + appVersion + ")";
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(intent, "Send mail Report App !"));
                break;
            }
            case R.id.imgShareApp:
            case R.id.tvShareApp:
            case R.id.image4: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the app name, a newline, then the store listing address built
                // from this package name.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                startActivity(Intent.createChooser(intent, "Share..."));
                break;
            }
            case R.id.btnSignOut:
                new ConfirmDialog(this).show(getString(R.string.are_you_sure_you_want_to_sign_out),
                        new ConfirmDialog.Listener() {
                            @Override
                            public void onConfirm() {
                                // An empty token is what OrderActivity treats as signed out.
                                AppPreferences.instance.preferences.edit().putString("token", "").apply();
                                Intent intent = new Intent(SettingActivity.this, SignInActivity.class);
                                // CLEAR_TASK with NEW_TASK removes the existing back stack, so
                                // back from sign-in cannot return to the signed-in screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.tvHistory:
            case R.id.imgHistory:
            case R.id.image1: {
                openActivity(HistoryActivity.class, false);
                break;
            }
            case R.id.btnStore:
                openActivity(StoreActivity.class, false);
                break;
            default:
                break;
        }
    }
}
