/*
 * Adds four activity routes of group "mine_impl" to the map passed in, one each for cancel
 * account, feedback, settings and user info, each keyed by the same path its descriptor stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.seltatra.mine.ui.home.activity.CancelAccountActivity;
import com.seltatra.mine.ui.home.activity.FeedbackActivity;
import com.seltatra.mine.ui.home.activity.SetActivity;
import com.seltatra.mine.ui.home.activity.UserInfoActivity;

import java.util.Map;

public class ARouter$$Group$$mine_impl implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already under the same path, so whichever put of a path runs last
    // on this map wins; the group string must stay "mine_impl" to match the root entry.
    atlas.put("/mine_impl/cancel_account", RouteMeta.build(RouteType.ACTIVITY, CancelAccountActivity.class, "/mine_impl/cancel_account", "mine_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine_impl/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine_impl/feedback", "mine_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine_impl/set", RouteMeta.build(RouteType.ACTIVITY, SetActivity.class, "/mine_impl/set", "mine_impl", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine_impl/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/mine_impl/user_info", "mine_impl", null, -1, Integer.MIN_VALUE));
  }
}
