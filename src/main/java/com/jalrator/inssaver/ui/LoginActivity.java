/*
 * Hosts InsLoginFragment in login_container under a toolbar whose navigation icon uses
 * CloseOrPasteClickListener. initViews adds the fragment under the tag InsLoginFragment, and
 * initObservers does nothing.
 */
package com.jalrator.inssaver.ui;

import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.download.CloseOrPasteClickListener;
import com.jalrator.inssaver.R;

import ui.BaseActivity;
import base.EmptyViewModel;
import app.ui.LoginBinding;
import login.InsLoginFragment;

public final class LoginActivity extends BaseActivity<LoginBinding, EmptyViewModel> {
    @Override
    public void initData() {
        getBinding().toolbar.setNavigationOnClickListener(new CloseOrPasteClickListener(this));
    }

    @Override
    public void initViews() {
        InsLoginFragment loginFragment = new InsLoginFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.login_container, loginFragment, "InsLoginFragment");
        transaction.commit();
    }

    @Override
    public void initObservers() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item triggers onBackPressed, and the item is then still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
