/*
 * Base for fragments hosted in StoreEditHomeOrderActivity. On attach it keeps the host both as a
 * Context and as that activity type. When its view is created, it inflates the layout given by the
 * subclass's getLayoutId and binds it with ButterKnife, then unbinds in onDestroyView.
 */
package com.fenrofen.clothhallapp.fragment.store.edit;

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

import com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity;

public abstract class BaseStoreEditHomeOrderFragment extends Fragment {


    protected Context mContext;
    /**
     * Assigned by a cast in onAttach, so attaching to any other activity type throws
     * ClassCastException.
     */
    protected StoreEditHomeOrderActivity mActivity;
    protected View mView;
    /**
     * Set in onCreateView and used in onDestroyView, so it is non-null only between those two
     * calls.
     */
    protected Unbinder unbinder;

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (StoreEditHomeOrderActivity) context;
        this.mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This version check means this method assigns the fields only on versions before M; on M
        // and later the Context overload sets them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.mContext = activity;
            mActivity = (StoreEditHomeOrderActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false for attachToRoot means the container only supplies layout params; the view
        // is returned unattached.
        mView = inflater.inflate(getLayoutId(), container, false);
        // Binding must follow inflation, since it looks up views inside mView.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound fields; a second unbind on the same binder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Subclasses return the layout resource that onCreateView inflates.
     */
    public abstract int getLayoutId();

}
