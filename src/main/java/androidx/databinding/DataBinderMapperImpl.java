package androidx.databinding;

import android.view.View;

import com.baijiayun.liveuibase.BR;
import com.baijiayun.liveuibase.R;
import com.baijiayun.liveuibase.databinding.HxlRoomChatItemLeftBindingImpl;
import com.baijiayun.liveuibase.databinding.HxlRoomChatItemRightBindingImpl;

/**
 * The mapper that the data-binding build step generates for the app (DataBindingUtil loads it by
 * this name): the app's data-bound layouts, the chat rows, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only the two chat row layouts have bindings here. Any other layout id falls through to
        // null.
        if (layoutId == R.layout.hxl_room_chat_item_left) return new HxlRoomChatItemLeftBindingImpl(component, view);
        if (layoutId == R.layout.hxl_room_chat_item_right) return new HxlRoomChatItemRightBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout with several root views is bound, so this is always null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No layout is found by tag: every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // BR.message is the only variable with a name here. Any other id gives null.
        return id == BR.message ? "message" : null;
    }
}
