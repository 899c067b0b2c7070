/*
 * Holds one order as a mutable bean. Lombok's @Data supplies most accessors, equals, hashCode and
 * toString, and @RequiredArgsConstructor yields a no-argument constructor because no field is
 * final. The hall-format flags have hand-written accessors instead. The state field is compared
 * against four constants by the state checks. isEticket and isDeclineAvailable also read date, so
 * date should be set before either is called.
 */
package com.evrivio.android.api.dto;

import com.evrivio.android.order.OrderRowPlaces;
import com.evrivio.android.utils.Utils;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Data
@RequiredArgsConstructor
@ToString
public class DTOOrderModel {

  //Модель заказа


  // Ключ extra для модели заказа
  public static final String EXTRA_CODE = "ORDER_MODEL";

  // Состояние заказа
  @Getter
  private int state;

  // Возможные состояния заказа
  public static final int STATE_ACTIVE = 1;
  public static final int STATE_RETRIEVED = 2;
  public static final int STATE_CANCELED = 3;
  /**
   * The default int value 0 matches none of these constants, so a bean built without a state fails
   * every state check.
   */
  public static final int STATE_FAKE = 4;

  //id сеанса
  @Getter
  private int idPerformance;

  @Getter
  private String idOrder;

  //id кинофильма
  @Getter
  private int idShow;

  @Getter
  private String showName;

  @Getter
  private double orderSum;

  @Getter
  private String cinema;

  @Getter
  private String password;

  @Getter
  private boolean paid;

  @Getter
  private int discount;

  @Getter
  private int fiscal;

  // Возрастное ограничение
  @Getter
  private int ageLimit;

  private boolean is3d;
  private boolean isAtmos;

  private boolean isDBox;
  private boolean isHfr;
  private boolean isTiflo;
  private boolean is4d;
  private boolean isImax;
  private boolean isArt;
  /**
   * Unlike the boolean flags above, this is kept as an int, which is why its accessors are
   * getIsPushkins and setIsPushkins rather than an is-prefixed pair.
   */
  private int isPushkins;

  public boolean is3d() {
    return is3d;
  }

  public boolean isAtmos() {
    return isAtmos;
  }

  public boolean isDBox() {
    return isDBox;
  }

  public boolean isHfr() {
    return isHfr;
  }

  public boolean isTiflo() {
    return isTiflo;
  }

  public boolean is4d() {
    return is4d;
  }

  public boolean isImax() {
    return isImax;
  }

  public boolean isArt() {
    return isArt;
  }

  public int getIsPushkins() {
    return isPushkins;
  }

  public void set3d(boolean is3d) {
    this.is3d = is3d;
  }

  public void setAtmos(boolean atmos) {
    isAtmos = atmos;
  }

  public void setDBox(boolean DBox) {
    isDBox = DBox;
  }

  public void setHfr(boolean hfr) {
    isHfr = hfr;
  }

  public void setTiflo(boolean tiflo) {
    isTiflo = tiflo;
  }

  public void set4d(boolean is4d) {
    this.is4d = is4d;
  }

  public void setImax(boolean imax) {
    isImax = imax;
  }

  public void setArt(boolean art) {
    isArt = art;
  }

  public void setIsPushkins(int isPushkins) {
    this.isPushkins = isPushkins;
  }

  @Getter
  private List<OrderRowPlaces> rows;

  @Getter
  private String hall;

  @Getter
  private Date date;

  @Getter
  @Setter
  private int restriction;

  // Номер мерчанта
  @Getter
  @Setter
  private String merchantId;

  // Бронирование
  @Getter
  @Setter
  private Boolean booking;


  // Время до истечения
  @Getter
  @Setter
  private Integer tillExpiration;

  // Количество мест
  @Getter
  private Integer countPlaces;

  // Метод оплаты
  @Getter
  @Setter
  private int idPaymentMethod;

  @Getter
  @Setter
  private Date endWCRoom;

  @Getter
  @Setter
  private int idBuilding;


  /**
   * Each check reads through getState. For example, an order built with new DTOOrderModel(3) gives
   * isCanceled true and the other three false.
   */
  public boolean isCanceled() {
    return getState() == STATE_CANCELED;
  }

  public boolean isActive() {
    return getState() == STATE_ACTIVE;
  }

  public boolean isRetrieved() {
    return getState() == STATE_RETRIEVED;
  }

  public boolean isFake () {
    return getState() == STATE_FAKE;
  }

  // Не более 15 минут до даты заказа
  private boolean isAllowAccept() {
    // Only the value of Utils.getDiffInMinutes between now and date is tested, so the result
    // depends on which way round that helper measures the difference.
    return Utils.getDiffInMinutes(new Date(), getDate()) <= 15;
  }


  /**
   * This sets only the state; every other field keeps its Java default until a setter runs.
   */
  public DTOOrderModel(int state) {
    this.state = state;
  }

  /**
   * This is true only while the current moment is strictly before date. Date.before dereferences
   * its argument, so a null date throws here.
   */
  public boolean isDeclineAvailable () {
    return new Date().before(getDate());
  }


  public boolean isEticket () {
    // The && order matters. When the order is not active, or fiscal is not 1, isAllowAccept is
    // never called and date is not read.
    return isActive() && fiscal == 1 && isAllowAccept();
  }

  public boolean isPaidPushkinCard () {
    // This is true only for payment method ids 13 and 14. Any other id, including the default 0,
    // gives false.
    return (getIdPaymentMethod() == 13 || getIdPaymentMethod() == 14);
  }
}
