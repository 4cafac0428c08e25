/*
 * Main ordering screen, where the user enters an id and a quantity of hearts to spend. initViews
 * closes the screen on emulator-like builds, creates the dialogs, and fetches or creates an
 * OrderViewModel in the activity's ViewModelStore. onResume refreshes that model while a token is
 * stored, and otherwise sends the user to sign in. The order button checks the inputs and the
 * heart balance, then enqueues ApiClient.order with an OrderCallback given the repository and this
 * activity. Results come back through onOrderSuccess, onOrderError and navigateToSignIn.
 */
package com.landenix.like4like.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.landenix.like4like.R;
import com.landenix.like4like.base.BaseActivity;

import unnamed.ApiClient;
import unnamed.ActivityOrderBinding;
import unnamed.AppPreferences;
import unnamed.ConfirmDialog;
import unnamed.HeartShortageListener;
import unnamed.KeyedViewModelFactory;
import unnamed.LoadingDialog;
import unnamed.OrderActionListener;
import unnamed.OrderCallback;
import unnamed.OrderClickListener;
import unnamed.OrderViewModel;
import unnamed.Recreatable;
import unnamed.RateDialog;
import unnamed.ViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;

public class OrderActivity extends BaseActivity<ActivityOrderBinding>
        implements OrderClickListener, OrderActionListener {
    public RateDialog rateDialog;
    public static final int DEFAULT_FLAG = 0;
    public boolean isFreeOrder;
    public OrderViewModel viewModel;
    public LoadingDialog progressDialog;

    @Override
    public void onResume() {
        super.onResume();
        // An empty token means signed out; sign-out in SettingActivity writes "" and
        // SignInActivity writes the real token.
        if (!AppPreferences.instance.preferences.getString("token", "").equals("")) {
            progressDialog.show(getString(R.string.loading));
            viewModel.refresh(this);
        } else {
            openActivity(SignInActivity.class, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initViews() {
        // Close the screen when running on an emulator
        String fingerprint = Build.FINGERPRINT;
        String hardware = Build.HARDWARE;
        String deviceModel = Build.MODEL;
        String product = Build.PRODUCT;
        boolean isEmulator = (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || deviceModel.contains("google_sdk") || deviceModel.contains("Emulator")
                || deviceModel.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion")
                || product.contains("sdk_google") || product.contains("google_sdk") || product.contains("sdk")
                || product.contains("sdk_x86") || product.contains("vbox86p") || product.contains("emulator")
                || product.contains("simulator");
        // finish only schedules the close, so the rest of initViews still runs and viewModel is
        // still set.
        if (isEmulator) finish();
        rateDialog = new RateDialog(this);
        progressDialog = new LoadingDialog(this);
        // Look up the view model in the store, creating it with the default factory when missing
        ViewModelStore store = getViewModelStore();
        ViewModelFactory factory = getDefaultViewModelProviderFactory();
        String canonicalName = OrderViewModel.class.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, and no key can be built
        // from that.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.map.get(key);
        // A stored instance of the right type is reused, and a Recreatable factory is told about
        // the reuse through onRequery.
        if (OrderViewModel.class.isInstance(model)) {
            if (factory instanceof Recreatable) {
                ((Recreatable) factory).onRequery(model);
            }
        } else {
            model = factory instanceof KeyedViewModelFactory
                    ? ((KeyedViewModelFactory) factory).create(key, OrderViewModel.class)
                    : factory.create(OrderViewModel.class);
            // put returns whatever was stored under the key before, and that replaced model has
            // onCleared called on it.
            ViewModel oldModel = store.map.put(key, model);
            if (oldModel != null) {
                oldModel.onCleared();
            }
        }
        viewModel = (OrderViewModel) model;
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void initListeners() {
        binding.btnOrderNow.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnStore.setOnClickListener(this);
        binding.btnTutorial.setOnClickListener(this);
        binding.tvHeartCount.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void handleClick(int viewId) {
        switch (viewId) {
            case R.id.btnOrderNow:
                // Only a fully valid paid order sets this, so every failed check just shows its
                // message and skips the network call.
                boolean isOrder = false;
                String instagramId = binding.edtInstagramId.getText().toString().trim();
                String quantity = binding.edtQuantity.getText().toString().trim();
                if (!TextUtils.isEmpty(instagramId) && !TextUtils.isEmpty(quantity)) {
                    if (isFreeOrder) {
                        onOrderSuccess(getString(R.string.success));
                    } else {
                        // parseInt throws on text that is not an integer or is outside int range,
                        // for example "99999999999"; that is shown as a wrong quantity.
                        try {
                            // Example: quantity "50" with a heart count of 30 opens the shortage
                            // dialog, while "20" goes on to place the order.
                            if (Integer.parseInt(quantity) > viewModel.heartCount.getValue()) {
                                new ConfirmDialog(this).show(getString(R.string.not_enough_heart),
                                        new HeartShortageListener(this));
                            } else {
                                isOrder = true;
                            }
                        } catch (NumberFormatException e) {
                            Toast.makeText(this, R.string.enter_the_correct_quantity, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(this, R.string.enter_all_fields, Toast.LENGTH_SHORT).show();
                }
                if (isOrder) {
                    progressDialog.show(getString(R.string.order));
                    // Parsing again is safe here because isOrder is set only after the same string
                    // parsed without error above.
                    int orderQuantity = Integer.parseInt(quantity);
                    // The stored token, the parsed quantity, the fixed channel "instagram" and the
                    // entered id are sent together.
                    ApiClient.getInstance().order(AppPreferences.instance.preferences.getString("token", ""),
                            orderQuantity, "instagram", instagramId).enqueue(new OrderCallback(viewModel.repository, this));
                }
                break;
            case R.id.tvHeartCount:
            // Tapping the heart count and tapping the store button both open the store.
            case R.id.btnStore:
                openActivity(StoreActivity.class, false);
                break;
            case R.id.btnSetting:
                openActivity(SettingActivity.class, false);
                break;
            case R.id.btnTutorial:
                openActivity(InstructionsActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateToSignIn() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        openActivity(SignInActivity.class, true);
    }


    @Override
    public void onOrderSuccess(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(OrderActivity.this, message, Toast.LENGTH_SHORT).show();
        // The fields are cleared only on success, so after an error the user can retry without
        // retyping.
        binding.edtInstagramId.setText("");
        binding.edtQuantity.setText("");
        // Reloads the view model's data after the order goes through.
        viewModel.refresh(this);
        // The rate prompt keeps appearing after each successful order until the dialog's stored
        // "key_is_rate" flag is true.
        boolean isRated = rateDialog.preferences.getBoolean("key_is_rate", false);
        if (!isRated) rateDialog.show();
    }

    @Override
    public void onOrderError(String message) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // An empty server message is replaced by the generic error string.
        Toast toast = message.equals("") ? Toast.makeText(this, R.string.error, Toast.LENGTH_SHORT) :
                Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
