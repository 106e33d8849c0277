/*
 * Registers eight activity routes of group "record_impl" into the given map, covering record
 * creation, image preview, project list, create and settings, and record detail, flow list and
 * modify. Every descriptor uses the ACTIVITY type, no parameter-type map, and -1 and
 * Integer.MIN_VALUE as its last two values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.seltatra.recordimpl.ui.activity.PreImageActivity;
import com.seltatra.recordimpl.ui.activity.ProjectCreateActivity;
import com.seltatra.recordimpl.ui.activity.ProjectListActivity;
import com.seltatra.recordimpl.ui.activity.ProjectSetActivity;
import com.seltatra.recordimpl.ui.activity.RecordDetailActivity;
import com.seltatra.recordimpl.ui.activity.RecordFlowListActivity;
import com.seltatra.recordimpl.ui.activity.RecordModifyActivity;
import com.seltatra.recordimpl.ui.home.RecordActivity;

import java.util.Map;

public class ARouter$$Group$$record_impl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/record_impl/create/account" resolves to RecordActivity; each line writes its path
    // string twice, once as key and once inside the descriptor, so renaming a route means editing
    // both.
    atlas.put("/record_impl/create/account", RouteMeta.build(RouteType.ACTIVITY, RecordActivity.class, "/record_impl/create/account", "record_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/record_impl/image/re", RouteMeta.build(RouteType.ACTIVITY, PreImageActivity.class, "/record_impl/image/re", "record_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/record_impl/project/list", RouteMeta.build(RouteType.ACTIVITY, ProjectListActivity.class, "/record_impl/project/list", "record_impl", null, -1, Integer.MIN_VALUE));
    // The path ending in "name" resolves to ProjectCreateActivity.
    atlas.put("/record_impl/project/name", RouteMeta.build(RouteType.ACTIVITY, ProjectCreateActivity.class, "/record_impl/project/name", "record_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/record_impl/project/set", RouteMeta.build(RouteType.ACTIVITY, ProjectSetActivity.class, "/record_impl/project/set", "record_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/record_impl/record/detail", RouteMeta.build(RouteType.ACTIVITY, RecordDetailActivity.class, "/record_impl/record/detail", "record_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/record_impl/record/flow", RouteMeta.build(RouteType.ACTIVITY, RecordFlowListActivity.class, "/record_impl/record/flow", "record_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/record_impl/record/modify", RouteMeta.build(RouteType.ACTIVITY, RecordModifyActivity.class, "/record_impl/record/modify", "record_impl", null, -1, Integer.MIN_VALUE));
  }
}
