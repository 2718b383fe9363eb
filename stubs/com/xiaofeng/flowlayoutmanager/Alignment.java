// Stands in for com.xiaofeng.flowlayoutmanager.Alignment (FlowLayoutManager library; no registry
// serves it): which side the items of a line keep to.
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT,
    CENTER
}
