/*
 * Adds nothing to Component in this stub and holds no children.
 */
package ohos.agp.components;

import ohos.app.Context;

/**
 * Stands in for the HarmonyOS SDK class of the same name.
 */
public class DependentLayout extends Component {

    public DependentLayout(Context context, AttrSet attrSet, String styleName) {
        super(context, attrSet, styleName);
    }
}
