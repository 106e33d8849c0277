/*
 * Registers a single route: the path "/app/main/index" maps to an activity descriptor for
 * MainActivity, filed under group "app" with no parameter-type map and fixed trailing values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.seltatra.record.ui.home.MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/main/index", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main/index", "app", null, -1, Integer.MIN_VALUE));
  }
}
