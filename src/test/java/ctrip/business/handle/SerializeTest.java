package ctrip.business.handle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.business.flight.model.FlightVarAttendItemModel;
import ctrip.business.payment.PaymentSmsCreateRequest;
import ctrip.business.payment.QuerySubPayInfoResponse;

import java.nio.charset.Charset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The body serializer writes and reads real beans in the field widths of the packet format:
 * Int4/Int10/Int20 = 4/10/20, Price 10 (value/100), Boolean 1, Enum 4, Dynamic = 4-digit byte
 * length + bytes, NullableClass = 4-digit flag, List = 4-digit count, DateTime 14, Code4 4, and
 * UTF-8 Default strings widened x1.5.
 */
@RunWith(RobolectricTestRunner.class)
public class SerializeTest {

    @Test
    public void writesRequestInFieldWidths() throws Exception {
        PaymentSmsCreateRequest request = new PaymentSmsCreateRequest();
        request.serviceVersion = 5;
        request.orderID = 1234567890123L;
        request.orderAmount = new PriceType(12345);
        request.mobilephone = "13800000000";
        request.isNewCard = true;
        request.cardNumber = "";
        request.cardTypeID = 7;
        request.cardTypeCategory = PaymentCardTypeCategoryEnum.DC;

        // All the text is ASCII, so GBK bytes equal the plain characters.
        byte[] body = Serialize.serialize(request, "GBK");

        // Numbers are left-aligned and space-padded. Price 12345 becomes "123.45" in 10 bytes. A
        // Dynamic prefix counts bytes: "0011" covers the 11 phone digits, and an empty string is
        // only "0000".
        String expected = "5   "             // serviceVersion Int4
                + "1234567890123       "     // orderID Int20
                + "123.45    "               // orderAmount Price 10, value/100
                + "0011" + "13800000000"     // mobilephone Dynamic
                + "1"                        // isNewCard Boolean
                + "0000"                     // cardNumber Dynamic, empty
                + "7         "               // cardTypeID Int10
                + "0003";                    // cardTypeCategory Enum
        assertArrayEquals(expected.getBytes("GBK"), body);
    }

    @Test
    public void readsResponseInFieldWidths() throws Exception {
        // "0006" counts bytes, not characters: "成功" is 2 characters but 6 UTF-8 bytes. The prices
        // read "6.5" as 650 and "12" as 1200.
        String body = "1   "                           // status Int4
                + "1   "                               // result Int4
                + "0006" + "成功"                      // resultMessage Dynamic (6 UTF-8 bytes)
                + "1   "                               // dCCInfoModel NullableClass: present
                + "USD " + "6.5       " + "0004" + "6.88" // Code4, Price, Dynamic
                + "12        "                         // feeAmount Price
                + "0002"                               // payDisplaySettingsList List
                + "1   " + "0001" + "a"
                + "2   " + "0003" + "xyz";

        // The charset must be UTF-8 here, or the 6-byte length prefix would not match the text.
        QuerySubPayInfoResponse response = (QuerySubPayInfoResponse) Serialize.deserialize(
                body.getBytes("UTF-8"), QuerySubPayInfoResponse.class, "UTF-8");

        assertEquals(1, response.status);
        assertEquals(1, response.result);
        assertEquals("成功", response.resultMessage);
        assertNotNull(response.dCCInfoModel);
        assertEquals("USD", response.dCCInfoModel.dCCCurrency);
        assertEquals(650, response.dCCInfoModel.dCCAmount.priceValue);
        assertEquals("6.88", response.dCCInfoModel.dCCExchange);
        assertEquals(1200, response.feeAmount.priceValue);
        assertEquals(2, response.payDisplaySettingsList.size());
        assertEquals(2, response.payDisplaySettingsList.get(1).itemType);
        assertEquals("xyz", response.payDisplaySettingsList.get(1).itemValue);
        // The response keeps the charset it was read with.
        assertEquals("UTF-8", response.getCharsetName());
        // Written back, the bean gives the same bytes (flag, count, price and length prefixes).
        assertArrayEquals(body.getBytes("UTF-8"), Serialize.serialize(response, "UTF-8"));
    }

    @Test
    public void absentNullableClassAndUtf8DefaultWidthsKeepLaterFieldsInPlace() throws Exception {
        // A NullableClass flag of 0 carries no bean; the next field follows at once.
        String body = "0   " + "0001" + "0002" + "ok" + "0   " + "0.01      " + "0000";
        // status "0   " and result "0001" both parse, so an Int4 may carry leading zeros. The
        // empty list is "0000".
        QuerySubPayInfoResponse response = (QuerySubPayInfoResponse) Serialize.deserialize(
                body.getBytes("GBK"), QuerySubPayInfoResponse.class, "GBK");
        assertEquals("ok", response.resultMessage);
        // "0.01" gives priceValue 1.
        assertEquals(1, response.feeAmount.priceValue);

        FlightVarAttendItemModel item = new FlightVarAttendItemModel();
        item.flightNo = "MU5101";
        item.departAirportCode = "SHA";
        item.arriveAirportCode = "PEK";
        item.departDate = "20240101";
        item.takeOffTime = "20240101083000";
        // An empty DateTime still takes its full 14 bytes.
        item.arrivePlanTime = "";
        // Two characters, 6 UTF-8 bytes, written as Dynamic "0006" plus the bytes.
        item.tileId = "航班";
        item.operateType = OperateTypeEnum.Add;

        byte[] bytes = Serialize.serialize(item, "UTF-8");
        // flightNo 8 -> 12, airport codes 3 -> 5 (String Default widened in UTF-8), departDate 8
        // (a DateTime server type is not widened), two DateTime 14, Dynamic 4 + 6, Enum 4.
        assertEquals(12 + 5 + 5 + 8 + 14 + 14 + 4 + 6 + 4, bytes.length);
        String text = new String(bytes, Charset.forName("UTF-8"));
        // "MU5101" is padded to 12 bytes, and "SHA" and "PEK" to 5 each.
        assertTrue(text.startsWith("MU5101      SHA  PEK  20240101"));

        FlightVarAttendItemModel back = (FlightVarAttendItemModel) Serialize.deserialize(
                bytes, FlightVarAttendItemModel.class, "UTF-8");
        // Reading trims the padding, so the values come back exactly as written.
        assertEquals("MU5101", back.flightNo);
        assertEquals("PEK", back.arriveAirportCode);
        assertEquals("20240101083000", back.takeOffTime);
        assertEquals("航班", back.tileId);
        assertEquals(OperateTypeEnum.Add, back.operateType);
    }
}
