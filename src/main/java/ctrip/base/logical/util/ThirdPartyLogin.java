/*
 * Holds login state in static fields, so every screen in the process reads and overwrites the same
 * values; until a screen sets them, the source is WeChat, the entrance LoginMask and extra empty.
 */
package ctrip.base.logical.util;

import ctrip.business.enumclass.LoginEntranceEnum;
import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * State shared by the third-party login and binding screens: which account source is in use,
 * the access token the account check returned (extra), and from which entrance the login was
 * started (the account home sets Login; other pages open the passive login page).
 */
public class ThirdPartyLogin {
    public static String extra = "";
    public static ThirdPary_SourceType sourceType = ThirdPary_SourceType.WeChat;
    public static LoginEntranceEnum loginEntrance = LoginEntranceEnum.LoginMask;
}
