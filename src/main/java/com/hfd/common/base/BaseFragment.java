/*
 * Gives fragments a fixed start-up order. The Context kept in onAttach is ready before the layout
 * from setLayout() is inflated, and the hooks run only after rootView is set, so fvbi can find
 * views from initView on.
 */
package com.hfd.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Inflates setLayout(), then runs initView, initData and initClick in that order.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private View rootView;

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(setLayout(), container, false);
        initView();
        initData();
        initClick();
        return rootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T fvbi(int id) {
        return (T) rootView.findViewById(id);
    }

    protected void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
