/*
 * Common base for the factory home-order detail fragments. It captures the host
 * FactoryMyHomeOrderDetailActivity on attach, inflates whatever layout the subclass returns from
 * getLayoutId, binds the subclass's ButterKnife fields to that layout and unbinds them in
 * onDestroyView. Subclasses call super.onCreateView first and then fill in the views through mView
 * and the bound fields.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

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

import com.fenrofen.clothhallapp.activity.factory.FactoryMyHomeOrderDetailActivity;

public abstract class BaseFactoryHomeOrderDetailFragment  extends Fragment {

    protected Context mContext;
    protected FactoryMyHomeOrderDetailActivity mActivity;
    protected View mView;
    protected Unbinder unbinder;

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be FactoryMyHomeOrderDetailActivity; any other host makes this cast throw.
        mActivity=(FactoryMyHomeOrderDetailActivity)context;
        mContext=context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the fields are set here; from API 23 on, the onAttach(Context) overload
        // sets them.
        if (Build.VERSION.SDK_INT < 23){
            mContext=activity;
            mActivity=(FactoryMyHomeOrderDetailActivity)activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView=inflater.inflate(getLayoutId(),container,false);
        unbinder= ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    public abstract int getLayoutId();
}
