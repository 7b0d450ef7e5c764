/*
 * Builds QueryPayPrepareDetailInfo with all-null arguments and runs it once with a null map.
 */
package TestCases;

import functions.ems_payment.QueryPayPrepareDetailInfo;

public class Testttt {

    public static void main(String[] args) {
        QueryPayPrepareDetailInfo queryPayPrepareDetailInfo = new QueryPayPrepareDetailInfo(null,null,null);
        queryPayPrepareDetailInfo.run(null);

    }
}
