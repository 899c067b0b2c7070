/*
 * A final class with no members, so its instances carry no data and it cannot be subclassed.
 */
package com.evrivio.android.api.dto;

public final class EmptyDtoOne {
}
