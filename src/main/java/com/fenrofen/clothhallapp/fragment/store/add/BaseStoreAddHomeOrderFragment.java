/*
 * Base class for the store add-order fragments. A subclass supplies only a layout id, and this
 * class inflates that layout, binds the subclass's ButterKnife fields to it and releases the
 * binding in onDestroyView. It also keeps the host as a StoreMainActivity, and the cast throws
 * ClassCastException if any other activity hosts the fragment.
 */
package com.fenrofen.clothhallapp.fragment.store.add;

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

import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;

public abstract class BaseStoreAddHomeOrderFragment extends Fragment {

    protected View mView;
    protected Context mContext;
    protected StoreMainActivity mActivity;

    protected Unbinder unbinder;

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (StoreMainActivity) context;
        this.mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context overload has already stored both fields, so this check
        // limits the assignment here to older platforms.
        if (Build.VERSION.SDK_INT < 23) {
            this.mContext = activity;
            this.mActivity = (StoreMainActivity) activity;
        }
    }

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);


        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbinder is set only in onCreateView, so this relies on the view having been created; it
        // nulls the bound view fields once the view is gone.
        unbinder.unbind();
    }
}
