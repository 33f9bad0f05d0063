/*
 * Shows the products of one accessory category that arrives in the intent, using the category name
 * as the title. No request is made: the rows come only from the passed object.
 */
package com.fenrofen.clothhallapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.ClothProductAdapter;
import com.fenrofen.clothhallapp.model.AssistCategory;

//辅料分类下的产品列表：分类由 StoreClothTypeFragment 以 "ClothType" 传入（已带 products）
public class ClothProductsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.listView)
    ListView listView;

    AssistCategory category;
    ClothProductAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloth_products);
        ButterKnife.bind(this);
        // Must be present, because getName and getProducts are called on it directly below.
        category = (AssistCategory) getIntent().getSerializableExtra("ClothType");
        tvTitle.setText(category.getName());
        mAdapter = new ClothProductAdapter(this);
        // The adapter gets the category's own product list, so the screen shows exactly what the
        // caller put into the object before starting this screen.
        mAdapter.setAssistProducts(category.getProducts());
        listView.setAdapter(mAdapter);
    }

    @OnClick(R.id.btnBack)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }
}
