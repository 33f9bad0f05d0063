/*
 * Shows the first order edit record passed in by the caller. onCreate binds the views through
 * ButterKnife, reads the record list from the intent and lets initView render the first record's
 * handle content as HTML, while the bound back button closes the screen.
 */
package com.fenrofen.clothhallapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.OrderRecord;

import java.util.ArrayList;
import java.util.List;

public class OrderEditRecordsActivity extends AppCompatActivity implements View.OnClickListener{


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.tvOrderEditRecords)
    TextView tvOrderEditRecords;

    /**
     * Replaced in onCreate by the intent extra, so it becomes null when no "orderRecords" extra
     * was sent.
     */
    List<OrderRecord> records = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_edit_records);
        ButterKnife.bind(this);

        // The raw cast needs an ArrayList of OrderRecord under this key; a serializable of another
        // type throws here.
        records = (ArrayList) getIntent().getSerializableExtra("orderRecords");
        initView();
    }

    private void initView() {
        tvTitle.setText("修改记录");

        // Only index 0 is shown; an empty or null list leaves the text view at its layout default.
        if(records != null && records.size() > 0){

            OrderRecord record = records.get(0);
            tvOrderEditRecords.setText(Html.fromHtml(record.getHandleContent()));

        }


    }

    @OnClick(R.id.btnBack)
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnBack) {
            finish();
        }

    }


}
