/*
 * Looks up a configuration message by name in a list of DTOUpMessage. The string constants are the
 * names callers pass as the token.
 */
package com.evrivio.android.utils;

import com.evrivio.android.api.dto.DTODataUpMessage;
import com.evrivio.android.api.dto.DTOUpMessage;

import java.util.List;

public class ConfigUtils {
    public static final String ON_CREATE_ORDER = "onCreateOrder";
    public static final String ON_SALE_PUSHKIN = "onSalePushkin";
    public static final String ON_SELECT_PUSHKIN = "onSelectPushkin";
    public static final String ON_ISGP = "onISGP";
    public static final String ON_DISCOUNT = "onDiskont";

    // ищем сообщение с указанным именем
    public static DTODataUpMessage getMessage(List<DTOUpMessage> messages, String token) {
        for (DTOUpMessage upMessage : messages) {
            DTODataUpMessage dto = upMessage.getMessage();
            // Matching is exact and case-sensitive. The first match in list order wins, and null
            // is returned when no entry matches or the list is empty.
            if (dto.getName().equals(token)) {
                return dto;
            }
        }
        return null;
    }
}
