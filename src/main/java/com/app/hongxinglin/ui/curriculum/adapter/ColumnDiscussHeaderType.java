/*
 * Renders the summary header of a discussion list from one EvalAverageVoBean. It shows an optional
 * class image and name, then three average scores, each as a rating bar and as a text ending in
 * "星". The image-and-name part is filled only when the bean has an image path, while the three
 * scores are bound every time. ImageLoader loads the picture with the context given to the
 * constructor.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.hongxinglin.ui.model.entity.EvalAverageVoBean;
import com.app.hongxinglin.view.ratingbar.AndRatingBar;
import com.baijiayun.liveuiee.R;

import kit.base.app.frame.adapter.BaseItemType;
import kit.base.app.util.ImageLoader;

public class ColumnDiscussHeaderType extends BaseItemType<ColumnDiscussHeaderType.ViewHolder> {
    /**
     * Used only for the ImageLoader call.
     */
    public Context context;

    public ColumnDiscussHeaderType(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemLayout = inflater.inflate(2131493523, parent, false);
        // Return a new holder instance
        return new ViewHolder(itemLayout);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object t) {
        ViewHolder h = (ViewHolder) holder;
        EvalAverageVoBean evalAverageVoBean = (EvalAverageVoBean) t;
        // With an empty or null image path this block is skipped. linHeader then keeps the
        // visibility it already has, from the layout or an earlier bind of this holder, and the
        // image and title are left untouched.
        if (!TextUtils.isEmpty(evalAverageVoBean.getImg())) {
            h.linHeader.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, evalAverageVoBean.getImg(), h.imgClass);
            h.txtClassTitle.setText(evalAverageVoBean.getName());
        }
        // Each average is turned into its string form and parsed, which works for any numeric
        // getter type. A string form that is not a number, such as "null", makes parseFloat throw
        // NumberFormatException. An average of 4.5 gives the bar 4.5f.
        h.ratingBar.setRating(Float.parseFloat("" + evalAverageVoBean.getKcmsAverage()));
        h.ratingBar1.setRating(Float.parseFloat("" + evalAverageVoBean.getFwtdAverage()));
        h.ratingBar2.setRating(Float.parseFloat("" + evalAverageVoBean.getKcnrAverage()));
        // The text uses the raw value, so an average of 4.5 shows as "4.5星", matching the bar.
        h.txt1.setText(evalAverageVoBean.getKcmsAverage() + "星");
        h.txt2.setText(evalAverageVoBean.getFwtdAverage() + "星");
        h.txt3.setText(evalAverageVoBean.getKcnrAverage() + "星");
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_class)
        public ImageView imgClass;
        @BindView(R.id.txt_class_title)
        public TextView txtClassTitle;
        @BindView(R.id.ratingBar)
        public AndRatingBar ratingBar;
        @BindView(R.id.txt_1)
        public TextView txt1;
        @BindView(R.id.ratingBar1)
        public AndRatingBar ratingBar1;
        @BindView(R.id.txt_2)
        public TextView txt2;
        @BindView(R.id.ratingBar2)
        public AndRatingBar ratingBar2;
        @BindView(R.id.txt_3)
        public TextView txt3;
        @BindView(R.id.lin_header)
        public LinearLayout linHeader;

        /**
         * ButterKnife.bind fills all nine fields through
         * ColumnDiscussHeaderType$ViewHolder_ViewBinding before any bind reads them.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //绑定值属性
            ButterKnife.bind(this, itemView);
        }
    }
}
