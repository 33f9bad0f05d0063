/*
 * Dialog for naming an order template, in one of two modes chosen by which argument is non-null.
 * With an OrderTemplate it renames that template; otherwise it creates a template from the given
 * HomeOrder. Confirm rejects an empty trimmed name, and then save builds the URL and JSON body for
 * the mode and posts them through OkHttp3ClientManager. On a successful BaseResponse the
 * OrderTemplate is posted on the default EventBus and the dialog closes. On any failure the dialog
 * stays open for another try.
 */
package com.fenrofen.clothhallapp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.http.NetContent;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderTemplate;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单模版名称对话框:
 * 传入HomeOrder时用该订单生成新模版; 传入OrderTemplate时修改该模版的名称。
 * 保存成功后通过EventBus发出OrderTemplate(模版列表刷新)。
 */
public class DialogOrderTemlateEdit extends Dialog {

    private Context mContext;
    private EditText etTemplateName;
    private HomeOrder homeOrder;
    private OrderTemplate orderTemplate;
    private Gson gson = new Gson();

    /**
     * Pass one of homeOrder and orderTemplate; if both are given, the template wins and the order
     * is ignored.
     */
    public DialogOrderTemlateEdit(Context context, HomeOrder homeOrder, OrderTemplate orderTemplate) {
        super(context, R.style.PublicDialog);
        this.mContext = context;
        this.homeOrder = homeOrder;
        this.orderTemplate = orderTemplate;
        setContentView(R.layout.dialog_order_template_edit);
        etTemplateName = (EditText) findViewById(R.id.etTemplateName);
        if (orderTemplate != null && orderTemplate.getName() != null) {
            etTemplateName.setText(orderTemplate.getName());
            // Puts the cursor after the existing name so that editing starts at its end.
            etTemplateName.setSelection(orderTemplate.getName().length());
        }
        findViewById(R.id.btnDialogCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btnDialogConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etTemplateName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    T.showShort(mContext, "请输入模版名称");
                    return;
                }
                save(name);
            }
        });
    }

    /**
     * Returns the dialog without showing it.
     */
    public static DialogOrderTemlateEdit showDialog(Context context, HomeOrder homeOrder, OrderTemplate orderTemplate) {
        return new DialogOrderTemlateEdit(context, homeOrder, orderTemplate);
    }

    private void save(String name) {
        String url;
        String body;
        final OrderTemplate template = new OrderTemplate();
        template.setName(name);
        // Update mode sends the whole OrderTemplate as JSON, so Gson writes id, name, homeOrderId
        // and isChoose (false here).
        if (orderTemplate != null) {
            //修改模版名称
            template.setId(orderTemplate.getId());
            template.setHomeOrderId(orderTemplate.getHomeOrderId());
            url = "http://api.example" + NetContent.UPDATE_ORDER_TEMPLATE;
            body = gson.toJson(template);
        } else {
            //用订单生成模版
            template.setHomeOrderId(homeOrder.getId());
            // This body carries only name and homeOrderId.
            Map<String, Object> params = new HashMap<>();
            params.put("name", name);
            params.put("homeOrderId", homeOrder.getId());
            url = "http://api.example" + NetContent.CREATE_ORDER_TEMPLATE;
            body = gson.toJson(params);
        }
        L.e(url);
        L.e(body);
        OkHttp3ClientManager.postAsyn(mContext, url, body, new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                // The dialog stays open after a network error so the same name can be sent again.
                T.showShort(mContext, "保存失败,请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                // The server's message is shown whether or not the save succeeded.
                T.showShort(mContext, response.getMsg());
                if (response.isSuccess()) {
                    // Subscribers receive the template built here, not a copy returned by the
                    // server.
                    EventBus.getDefault().post(template);
                    dismiss();
                }
            }
        });
    }
}
