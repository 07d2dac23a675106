/*
 * Runs the main two-tab screen that hosts the home and me fragments in one container. onCreate
 * registers a network receiver, reads intent extras and builds the presenters (requesting storage
 * permission under code 9), binds the views and fragments, then optionally checks for a new
 * version and requests phone permission under code 8. Permission grants arrive in
 * onPermissionGranted, which sets static flags on ATApplication. Switching tabs hides every
 * fragment, clears every tab selection and then shows the one at selectedIndex. The update
 * manager's observer is registered in onResume and removed in onPause, and its receiver is
 * unregistered in onDestroy together with the network callback.
 */
package com.velvadex.velvadex;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velvadex.velvadex.activity.ATFragmentActivity;
import com.velvadex.velvadex.activity.PageIndexListener;
import com.velvadex.velvadex.api.ATAPIResponse;
import com.velvadex.velvadex.util.AppUtils;
import com.velvadex.velvadex.util.DialogUtils;
import com.velvadex.velvadex.util.NetCheckManager;
import com.velvadex.velvadex.util.StringUtils;
import com.velvadex.velvadex.util.VersionUpdateManager;
import com.velvadex.velvadex.fragment.ATHomeFragment;
import com.velvadex.velvadex.fragment.ATMeFragment;
import com.velvadex.velvadex.fragment.BaseFragment;
import com.velvadex.velvadex.model.ATVersionCheckResponse;
import com.velvadex.velvadex.presenter.version.VersionUpdatePresenter;
import com.velvadex.velvadex.view.version.VersionCheckView;
import com.velvadex.velvadex.widget.CompleteCallback;

import java.io.File;
import java.util.List;

public class MainActivity extends ATFragmentActivity implements PageIndexListener, VersionCheckView, CompleteCallback
{

    /**
     * Created in initPresenters, which runs before onResume, onPause and onDestroy use it.
     */
    VersionUpdateManager updatePresenter;
    @Bind(2131624651)
    TextView btnHome;
    @Bind(2131624652)
    TextView btnMe;
    ATHomeFragment homeFragment;
    private TextView tabViews[];
    int selectedIndex;
    private BaseFragment fragments[];
    private long lastBackPressTime;
    private boolean needUpdateCheck;
    private String updateApkPath;
    boolean needPermissionCheck;
    private VersionUpdatePresenter presenter;
    private CompleteCallback listener;
    boolean paused;

    public MainActivity()
    {
    }

    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	setContentView(2130968666);
    	registerUpdateNotifier();

        // Must come before checkUpdate, which reads needUpdateCheck and calls presenter and
        // updatePresenter, all set here.
        initPresenters();



        initViews();
        checkUpdate();
    }

    private void checkPhonePermission(){
    	// Returns true only when the permission is already held. A later grant under code 8 sets
    	// the flag in onPermissionGranted.
    	if(checkOrRequestPermission(Manifest.permission.READ_PHONE_STATE, 8)){
    		ATApplication.sPhonePermissionGranted = true;
    	}
    }

	// Instance state is intentionally not saved
	protected void onSaveInstanceState(Bundle outState) {
		
		
	}

    private void registerUpdateNotifier()
    {
        NetCheckManager.getInstance().register(getContext(), new MainReceiverCallback(this));
    }

    private void checkUpdate()
    {
        if (needUpdateCheck)
        {
            presenter.checkVersion(updatePresenter.buildVersionRequest());
           
        }
        // The listener is registered before the phone permission request so its result reaches
        // onPermissionGranted.
        setPageIndexListener(this);
        checkPhonePermission();
    }

    private void readIntentExtras()
    {
        Intent intent = getIntent();
        if (intent != null )
            needUpdateCheck = intent.getBooleanExtra("is_need_request_update_version", false);
    }

    private void initPresenters()
    {
    	readIntentExtras();
        presenter = new VersionUpdatePresenter();
        presenter.setView(this);
        
        listener = this;
        // A storage grant that arrives later comes back through onPermissionGranted with code 9.
        if(checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 9)){
        	ATApplication.sStoragePermissionGranted = true;
        }
        updatePresenter = new VersionUpdateManager(this,listener);
    }

    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // A missing "flag" extra keeps the current tab. Only 0 or 1 index fragments and tabViews,
        // which each hold two entries; any other value makes switchTab throw
        // ArrayIndexOutOfBoundsException.
        selectedIndex = intent.getIntExtra("flag", selectedIndex);
        switchTab();
    }

    private void initViews()
    {
        ButterKnife.bind(this);
        initTabs();
        initFragments();
    }

    private void initFragments()
    {
        homeFragment = new ATHomeFragment();
        ATMeFragment userCenterFragment  = new ATMeFragment();
        
        fragments = (new BaseFragment[] {
            homeFragment, userCenterFragment
        });
        // Both fragments are added once and the me fragment is hidden, so switching tabs only
        // changes visibility and never recreates a fragment.
        getSupportFragmentManager().beginTransaction().add(2131624650,  homeFragment, null).add(2131624650, userCenterFragment, null).hide( userCenterFragment).show(homeFragment).commit();
    }

    private void initTabs()
    {
        btnHome.setOnClickListener(new HomeClickListener(this));
        btnMe.setOnClickListener(new UserCenterClickListener(this));
        tabViews = (new TextView[] {
            btnHome, btnMe
        });
        // Matches the initial state: selectedIndex starts at 0 and homeFragment is shown.
        btnHome.setSelected(true);
    }

    protected void onResume()
    {
        super.onResume();
        paused = false;
        // With isDebug false the signature check always runs; on failure the dialog is shown and
        // the observer is not registered on this resume.
        if (!com.velvadex.velvadex.ATApplication.isDebug() && !AppUtils.isSignatureValid(this))
            DialogUtils.showSignatureErrorDialog(this);
        else
            updatePresenter.registerObserver();
    }

    protected void onPause()
    {
        super.onPause();
        updatePresenter.unregisterObserver();
        paused = true;
    }

    final void switchTab()
    {
        // All fragments are hidden and all tabs cleared first, so exactly the selected fragment
        // and tab end up visible and selected.
        hideAllFragments();
        resetTabSelection();
        showSelectedFragment();
    }

    private void showSelectedFragment()
    {
        getSupportFragmentManager().beginTransaction().show(fragments[selectedIndex]).commit();
        tabViews[selectedIndex].setSelected(true);
    }

    private void resetTabSelection()
    {
        TextView tabs[];
        int i = (tabs = tabViews).length;
        for (int j = 0; j < i; j++)
        {
            TextView view = tabs[j];
            view.setSelected(false);
        }

    }

    private void hideAllFragments()
    {
        BaseFragment allFragments[];
        int i = (allFragments = fragments).length;
        for (int j = 0; j < i; j++)
        {
            BaseFragment fragment = allFragments[j];
            // Each fragment is hidden in its own transaction, one commit per fragment.
            getSupportFragmentManager().beginTransaction().hide(fragment).commit();
        }

    }

    public void onBackPressed()
    {
        // lastBackPressTime starts at 0, so the first press always shows the toast. For example, a
        // press at t sets the time; a second press at t+1500 ms exits, while one at t+2500 ms
        // shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000L)
        {
            Toast.makeText(getApplicationContext(), 2131166226, 0).show();
            lastBackPressTime = System.currentTimeMillis();
        } else
        {
            ATApplication.exitApp();
        }
    }

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showLoading() {
		
		
	}

	@Override
	public void hideLoading() {
		
		
	}

	@Override
	public void onError(Throwable e) {
		
		
	}

	@Override
	public void onResponse(ATAPIResponse<List<ATVersionCheckResponse>> response) {
		// The presenter's response is passed straight to the update manager, which decides what to
		// show.
		updatePresenter.handleVersionResponse(response);
	}

	protected void onDestroy() {
		super.onDestroy();
		updatePresenter.unregisterReceiver();
		NetCheckManager.getInstance().unregister(this);
		
		if(presenter != null)
			presenter.detachView();
	}

	@Override
	public void onComplete() {
		updatePresenter.dismissDialog();
	}

	// 8: phone state permission granted, 9: storage permission granted
	@Override
	public void onPermissionGranted(int index) {
		if(8 == index){
			ATApplication.sPhonePermissionGranted = true;
		}else if(9 == index){
			ATApplication.sStoragePermissionGranted = true;
            updateApkPath = StringUtils.concat(AppUtils.getAppStorageDir(), File.separator,
                    "UpdateVersion", File.separator, "AsiaTravle.apk");
            updatePresenter.setApkPath(updateApkPath);
		}
		
	}
}
