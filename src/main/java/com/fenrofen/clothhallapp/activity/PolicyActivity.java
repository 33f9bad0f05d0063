/*
 * Shows the bundled privacy policy page in a web view under a fixed title, with Back closing the
 * screen.
 */
package com.fenrofen.clothhallapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.ProgressWebView;

//隐私政策：随应用打包的 assets/policy.html
public class PolicyActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        ButterKnife.bind(this);
        tvTitle.setText("隐私政策");
        webView.loadUrl("file:///android_asset/policy.html");
    }

    @OnClick(R.id.btnBack)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            // Nothing is returned to the caller; the screen simply closes.
            finish();
        }
    }
}
