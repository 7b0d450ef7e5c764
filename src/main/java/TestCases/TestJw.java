/*
 * Calls several payment and REST lookup functions in sequence as a standalone run. Each run method
 * gets a null map, and two others are called through their named methods.
 */
package TestCases;

import functions.ems_payment.PayAmountCalculationOfBatch;
import functions.ems_payment.PaymentConfig;
import functions.mams_rest.PayApplyStatus;
import functions.mams_rest.PaymentMethod;
import functions.mams_rest.PrepartSheetSatatus;
import functions.mams_rest.ValuesetItemList;
import functions.mams_rest.VendorType;

public class TestJw {
    public static void main(String[] args) {
        ValuesetItemList valuesetItemList = new ValuesetItemList();
        // Each call stands alone, and none passes a result to the next.
        valuesetItemList.run(null);

        VendorType vendorType = new VendorType();
        vendorType.run(null);

        PayApplyStatus payApplyStatus= new PayApplyStatus();
        payApplyStatus.run(null);

        PaymentConfig paymentConfig = new PaymentConfig();
        paymentConfig.run(null);

        PrepartSheetSatatus prepartSheetSatatus = new PrepartSheetSatatus();
        prepartSheetSatatus.prepartSheetSatatus();

        PaymentMethod paymentMethod= new PaymentMethod();
        paymentMethod.paymentMethod();

        PayAmountCalculationOfBatch payAmountCalculationOfBatch= new PayAmountCalculationOfBatch();
        payAmountCalculationOfBatch.run(null);

    }
}
