package androidx.navigation.common;

import androidx.annotation.AttrRes;

public final class R {
  private R() {
  }

  public static final class attr {
    @AttrRes
    public static final int action = 2130903042;

    @AttrRes
    public static final int argType = 2130903101;

    @AttrRes
    public static final int destination = 2130903428;

    @AttrRes
    public static final int enterAnim = 2130903482;

    @AttrRes
    public static final int exitAnim = 2130903493;

    @AttrRes
    public static final int launchSingleTop = 2130903681;

    @AttrRes
    public static final int mimeType = 2130903848;

    @AttrRes
    public static final int nullable = 2130903917;

    @AttrRes
    public static final int popEnterAnim = 2130903961;

    @AttrRes
    public static final int popExitAnim = 2130903962;

    @AttrRes
    public static final int popUpTo = 2130903963;

    @AttrRes
    public static final int popUpToInclusive = 2130903964;

    @AttrRes
    public static final int popUpToSaveState = 2130903965;

    @AttrRes
    public static final int restoreState = 2130903999;

    @AttrRes
    public static final int route = 2130904005;

    @AttrRes
    public static final int startDestination = 2130904077;

    @AttrRes
    public static final int uri = 2130904294;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int[] NavAction = {
      0x010100d0, 0x7f030184, 0x7f0301ba, 0x7f0301c5,
      0x7f030281, 0x7f030399, 0x7f03039a, 0x7f03039b,
      0x7f03039c, 0x7f03039d, 0x7f0303bf
    };

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int[] NavArgument = {
      0x01010003, 0x010101ed, 0x7f03003d, 0x7f03036d
    };

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int[] NavDeepLink = {
      0x010104ee, 0x7f030002, 0x7f030328, 0x7f0304e6
    };

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int[] NavGraphNavigator = {
      0x7f03040d
    };

    public static final int Navigator_android_id = 1;

    public static final int Navigator_android_label = 0;

    public static final int Navigator_route = 2;

    public static final int[] Navigator = {
      0x01010001, 0x010100d0, 0x7f0303c5
    };

    private styleable() {
    }
  }
}
