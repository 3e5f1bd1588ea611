package selvoto.mobi.geometry;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

/*
 * One entry field: the value to convert and the spinner of its unit.
 */

public class CustomEditText extends LinearLayout {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_edit_text, this, true);
    }
}
