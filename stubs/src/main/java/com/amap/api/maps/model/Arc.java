// Stand-in for the AMap SDK (com.amap.api.maps.model.Arc): an arc overlay kept by the map.
package com.amap.api.maps.model;

import java.util.Collection;

public final class Arc {
    private final Collection<? super Arc> owner;
    private final ArcOptions options;

    /** Made by AMap.addArc; {@code owner} is the map's arc list it leaves on remove(). */
    public Arc(ArcOptions options, Collection<? super Arc> owner) {
        this.options = options;
        this.owner = owner;
    }

    public ArcOptions getOptions() {
        return options;
    }

    public void remove() {
        if (owner != null) owner.remove(this);
    }
}
