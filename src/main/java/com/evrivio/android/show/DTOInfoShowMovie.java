/*
 * Data holder for one show's movie details and its linked rental movie; Lombok @Data generates
 * accessors, equals, hashCode and toString over private fields.
 */
package com.evrivio.android.show;

import com.evrivio.android.api.dto.DTOMovie;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
public class DTOInfoShowMovie {
    int    idShow;
    Date   premierDate;
    String nameMovie;
    String remarkMovie;
    String  genreName;
    boolean art;
    DTOMovie rentalMovie;
}
