// Stand-in for swipe-reveal-layout's ViewBinderHelper (com.chauthai swipe-reveal-layout, which no
// registry here serves): keeps each row's open state by id across recycled views.
package com.chauthai.swipereveallayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private final Set<String> openIds = new HashSet<>();
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.setOpenListener(opened -> {
            if (!opened) {
                openIds.remove(id);
                return;
            }
            if (openOnlyOne) {
                for (String other : new ArrayList<>(openIds)) {
                    if (!other.equals(id)) closeLayout(other);
                }
            }
            openIds.add(id);
        });
        if (openIds.contains(id)) layout.open(false); else layout.close(false);
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }
}
