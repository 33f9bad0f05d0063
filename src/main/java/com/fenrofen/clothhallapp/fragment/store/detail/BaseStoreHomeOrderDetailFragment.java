/*
 * Base for the order detail fragments hosted by StoreMyHomeOrderDetailActivity. On attach it keeps
 * the host both as a Context and as the typed activity. onCreateView then inflates the layout a
 * subclass names through getLayoutId and binds that subclass's annotated view fields with
 * ButterKnife, and onDestroyView releases those bindings again. Subclasses call super.onCreateView
 * first and then fill the returned mView.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.activity.store.StoreMyHomeOrderDetailActivity;

public abstract class BaseStoreHomeOrderDetailFragment extends Fragment {

    protected View mView;
    protected Unbinder unbinder;
    protected Context mContext;
    protected StoreMyHomeOrderDetailActivity mActivity;

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a StoreMyHomeOrderDetailActivity; any other host throws
        // ClassCastException here.
        mActivity = (StoreMyHomeOrderDetailActivity) context;
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Below API 23 this overload sets the two fields; from 23 on, the Context overload above
        // sets them.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = context;
            mActivity = (StoreMyHomeOrderDetailActivity) context;
        }
    }


    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release exactly the bindings made for this
        // inflated view.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
