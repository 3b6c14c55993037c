/*
 * Reads two models from JSON with Gson and checks that the JSON names reach the right getters and
 * that absent fields keep their defaults. Each model is checked twice: as read from JSON, and as
 * copied through writeToParcel and its CREATOR, so a field the parcel code skips or misorders
 * shows up.
 */
package com.drabedex.master.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.MissingIdText;

@RunWith(RobolectricTestRunner.class)
public class DataModelTest {
    private final Gson gson = new Gson();

    @Test
    public void modelsReadTheirJsonNamesAndSurviveAParcel() {
        // The JSON key "desc" feeds getDescription, so the serialized name differs from the
        // getter's name.
        ContentDataModel content = gson.fromJson(
                "{\"imageUrl\":\"a.png\",\"desc\":\"D\",\"title\":\"T\",\"body\":\"B\",\"imageWidth\":\"320\"}",
                ContentDataModel.class);
        for (ContentDataModel m : Arrays.asList(content, roundTrip(content, ContentDataModel.CREATOR))) {
            assertEquals("a.png|D|T|B|320", String.join("|", m.getImageUrl(), m.getDescription(), m.getTitle(),
                    m.getBody(), m.getImageWidth()));
            // imageHeight is absent from the JSON, so the model's default text comes back, the
            // same before and after the parcel.
            assertEquals(MissingIdText.decode("FQ=="), m.getImageHeight());
            assertEquals(null, m.getBackgroundColor());
        }
        // Writing the model back uses "desc" too, so the name mapping holds in both directions.
        assertTrue(gson.toJson(content).contains("\"desc\":\"D\""));

        CoupletDataModel couplet = gson.fromJson(
                "{\"midTitle\":\"M\",\"leftTitle\":\"L\",\"rightTitle\":\"R\",\"backgroundColor\":\"#fff\",\"imageHeight\":\"90\"}",
                CoupletDataModel.class);
        for (CoupletDataModel m : Arrays.asList(couplet, roundTrip(couplet, CoupletDataModel.CREATOR))) {
            // The trailing empty part is body: it is absent from the JSON and reads as an empty
            // string, because a null would have been joined as "null".
            assertEquals("M|L|R|#fff|90|", String.join("|", m.getMidTitle(), m.getLeftTitle(), m.getRightTitle(),
                    m.getBackgroundColor(), m.getImageHeight(), m.getBody()));
            assertEquals(MissingIdText.decode("FQ=="), m.getImageWidth());
        }
    }

    private static <T extends Parcelable> T roundTrip(T model, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // The parcel is rewound before reading; otherwise the creator would start reading at the
        // end of what was written.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
