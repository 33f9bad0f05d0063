/*
 * Adds log lines before and after each request while still running the parent's hooks. Subclasses
 * supply the response and error handling.
 */
package com.fenrofen.clothhallapp.http;

import com.fenrofen.clothhallapp.util.L;

import okhttp3.Request;

public abstract class OkHttp3MyResultCallback<T> extends OkHttp3ClientManager.ResultCallback<T>
{


	@Override
	public void onBefore(Request request)
	{
		super.onBefore(request);
		L.e("onBefore loading...");
	}

	@Override
	public void onAfter()
	{
		super.onAfter();
		L.e("onAfter ...");
	}

}
