/*
 * Builds and posts one travel expense line for a claim, then lets the caller read the lines back.
 * Callers fill the travel standard, cities, project, vehicle, seat level, subcategory and an
 * optional responseBean through the setters before calling insert. insert takes the hotel standard
 * as the amount and dates the trip from today to four days ahead. It also loads the admin user,
 * picks a random department of that user's company, and posts everything to INSERT_URL. findList
 * queries FIND_LIST_URL by the claimId field and logs an error when the reply array is empty.
 * result, isPassed, amount, applyCompany and applyOrg are updated as side effects for callers to
 * read.
 */
package functions.ems_claim;

import com.beans.AdminUserBean;
import com.beans.CityBean;
import com.beans.ClaimBean;
import com.beans.ORGBean;
import com.beans.ProjectBean;
import com.beans.TravelStandard;
import com.beans.VEHICLE;

import coms.Constants;

import frame.HttpHelper;

import functions.mams_rest.Org;
import functions.mams_rest.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimTravelInfo {
    private Logger logger = LoggerFactory.getLogger(ClaimTravelInfo.class);
    /**
     * Reply body of the latest successful post from insert or findList.
     */
    String result = null;
    /**
     * Only insert writes this flag; a failing findList leaves it as it was.
     */
    boolean isPassed = false;
    String subcategoryCode;
    String subCategoryName;
    CityBean startCity;
    CityBean desCity;
    /**
     * Optional; when it is null, insert sends every applicant field as an empty string.
     */
    ClaimBean responseBean;
    TravelStandard travel;
    ProjectBean selectProject;
    VEHICLE selectVehicle;
    VEHICLE selectLevel;
    /**
     * Replaced on each insert by a randomly chosen department, so a value from setApplyOrg is not
     * kept.
     */
    ORGBean applyOrg;
    /**
     * findList sends this field. insert instead sends the claim id taken from responseBean, or ""
     * when there is none.
     */
    String claimId;
    String amount;
    /**
     * insert overwrites this with the admin user's company description, so a value set beforehand
     * does not reach the request.
     */
    String applyCompany;
    public String getApplyCompany(){
        return applyCompany;
    }
    public void setApplyCompany(String applyCompany){
        this.applyCompany = applyCompany;
    }
    public String getAmount(){
        return amount;
    }
    public void setAmount(String amount){
        this.amount = amount;
    }
    public String getResult(){
        return result;
    }
    public void setResult(String result){
        this.result = result;
    }
    public boolean isPassed(){
        return isPassed;
    }
    public void setPassed(boolean isPassed){
        this.isPassed = isPassed;
    }
    public String getSubcategoryCode(){
        return subcategoryCode;
    }
    public void setSubcategoryCode(String subcategoryCode){
        this.subcategoryCode = subcategoryCode;
    }
    public String getSubCategoryName(){
        return subCategoryName;
    }
    public void setSubCategoryName(String subCategoryName){
        this.subCategoryName = subCategoryName;
    }
    public CityBean getStartCity(){
        return startCity;
    }
    public void setStartCity(CityBean startCity){
        this.startCity = startCity;
    }
    public CityBean getDesCity(){
        return desCity;
    }
    public void setDesCity(CityBean desCity){
        this.desCity = desCity;
    }
    public ClaimBean getResponseBean(){
        return responseBean;
    }
    public void setResponseBean(ClaimBean responseBean){
        this.responseBean = responseBean;
    }
    public TravelStandard getTravel(){
        return travel;
    }
    public void setTravel(TravelStandard travel){
        this.travel = travel;
    }
    public ProjectBean getSelectProject(){
        return selectProject;
    }
    public void setSelectProject(ProjectBean selectProject){
        this.selectProject = selectProject;
    }
    public VEHICLE getSelectVehicle(){
        return selectVehicle;
    }
    public void setSelectVehicle(VEHICLE selectVehicle){
        this.selectVehicle = selectVehicle;
    }
    public VEHICLE getSelectLevel(){
        return selectLevel;
    }
    public void setSelectLevel(VEHICLE selectLevel){
        this.selectLevel = selectLevel;
    }
    public ORGBean getApplyOrgOrg(){
        return applyOrg;
    }
    public void setApplyOrg(ORGBean applyOrg){
        this.applyOrg = applyOrg;
    }
    public String getClaimId(){
        return claimId;
    }
    public void setClaimId(String claimId){
        this.claimId = claimId;
    }

    /**
     * 方法描述 插入差旅报账明细，申请金额取酒店标准，行程为今天起4天
     * <p>
     * @param overStandard
     */
    public void insert(boolean overStandard){

        // travel, startCity, desCity, selectProject, selectVehicle and selectLevel must all be
        // set, or a NullPointerException is thrown before any request is made.
        logger.info("报账单申请---插入报账明细 ------------------ start---------------");

        // The cast drops any fraction of the standard. applyStandard stays equal to it, so
        // applyHotelStandard and hotelStandard are sent as the same number, and amount becomes its
        // text, e.g. 400 gives "400".
        int standard = (int)travel.getHotelStandard();
        int applyStandard = standard;

        amount = String.valueOf(applyStandard);

        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = formatter.format(currentTime);
        Calendar now = Calendar.getInstance();
        now.setTime(currentTime);
        // Adding 4 to the day of month relies on the default lenient Calendar. In a 31-day month,
        // day 30 becomes day 34, which is normalised to the 3rd of the next month.
        now.set(Calendar.DAY_OF_MONTH,now.get(Calendar.DAY_OF_MONTH) + 4);
        String endDate = formatter.format(now.getTime());

        String claimId = "";
        String applEmpName ="";
        String applJobName = "";
        String applOrgDeptName = "";
        String applEmpNo ="";

        // With a responseBean, its getter values are used as they are. A null among them is
        // written by string concatenation as the text null, not as an empty value.
        if (responseBean == null){
            if(claimId == null){
                claimId = "";
            }
            if(applEmpName == null){
                applEmpName = "";
            }
            if(applJobName == null){
                applJobName = "";
            }
            if(applOrgDeptName == null){
                applOrgDeptName = "";
            }
            if(applEmpNo == null){
                applEmpNo = "";
            }
        } else {
            claimId = responseBean.getClaimId();
            applEmpName = responseBean.getApplEmpName();
            applJobName = responseBean.getApplJobName();
            applOrgDeptName = responseBean.getApplOrgDeptName();
            applEmpNo = responseBean.getApplEmpNo();
        }

        User user = new User();
        // admin() runs before getUserBean(); that user's company and department decide which
        // organisation tree getRandomOrg picks from.
        user.admin();
        AdminUserBean bean = user.getUserBean();

        Org org = new Org();
        applyCompany = bean.getCompanyDesc();
        // Because the department is chosen at random, feeDeptName and feeDeptCode can differ from
        // one run to the next.
        applyOrg = org.getRandomOrg(applyCompany, bean.getDepartment());
        logger.info("随机选取一个部门 ： " + applyOrg.toString());

        // The city ids are sent as unquoted numbers. Outbound and return transport both use
        // selectVehicle, and both seat levels use selectLevel, so the two legs always match.
        // jobCode is filled from applJobName.
        String params = "{\"claimId\":\"" + claimId + "\"," +
                "\"empName\":\"" + applEmpName + "\"," +
                "\"jobCode\":\"" + applJobName + "\"," +
                "\"feeDeptName\":\"" + applyOrg.getTitle() + "\"" +
                ",\"feeDeptCode\":\"" + applyOrg.getId() + "\"," + "\"subcategoryCode\":\""+ subcategoryCode + "\"," +
                "\"subCategoryName\":\"" + subCategoryName + "\"," +
                "\"startCity\":" + startCity.getCityId() + "," +
                "\"endCity\":" + desCity.getCityId() + "," +
                "\"currency\":\"CNY\"," +
                "\"currencyName\":\"人民币\"," +
                "\"airCode\":\"\"," +
                "\"startCityName\":\"" + startCity.getCityName() + "\"," +
                "\"endCityName\":\"" + desCity.getCityName() + "\"," +
                "\"cityTypeDisplay\":\"" + desCity.getCityTypeDisplay() + "\"" +
                ",\"projectCode\":\"" + selectProject.getProjectCode() + "\"," +
                "\"projectName\":\"" + selectProject.getProjectName() + "\"," +
                "\"areaType\":\"" + desCity.getCityType() + "\"" +
                ",\"transportStandard\":\"飞机:商务舱 | 高铁/动车:一等座 | 火车:软卧 | 轮船:一等舱\"" +
                ",\"startDate\":\"" + startDate + "\"," +
                "\"endDate\":\"" + endDate + "\"," +
                "\"applyHotelStandard\":" + applyStandard + "," +
                "\"hotelStandard\":" + standard + "," +
                "\"goTransport\":\"" + selectVehicle.getVsiKey() + "\"," +
                "\"goTransportName\":\"" + selectVehicle.getVsiValue() + "\"," +
                "\"backTransport\":\"" + selectVehicle.getVsiKey() + "\"," +
                "\"backTransportName\":\"" + selectVehicle.getVsiValue() + "\"," +
                "\"goApplyLevel\":\"" + selectLevel.getVsiKey() + "\"" +
                ",\"backApplyLevel\":\"" + selectLevel.getVsiKey() + "\"" +
                ",\"remark\":\"\"}";

        String url = Constants.INSERT_URL;
        try {
            result = HttpHelper.post(params,url);
            isPassed = HttpHelper.isOk;
            logger.info("insert--------" + result);
        } catch (Exception e) {
            // isPassed is not reset here, so after an exception it still holds the result of the
            // previous insert, and result keeps its earlier body.
            e.printStackTrace();
        }
        logger.info("---插入报账明细 ------------------ end------------------------");
    }

    /**
     * 方法描述 查询插入的明细
     * <p>
     */
    public void findList(){
        logger.info("插入明细之后，通过" + claimId +"查询报账明细行 ----- start -------");
        // claimId is unquoted, so the field must hold a numeric id; left null it is sent as
        // {"claimId":null}.
        String params = "{\"claimId\":" + claimId + "}";
        String url = Constants.FIND_LIST_URL;

        try {
            result = HttpHelper.post(params,url);
            logger.info("findList--------" + result);

            // The reply must be a JSON array; an object or error text throws a JSONException,
            // which is caught and printed. An empty array only logs an error and does not change
            // isPassed.
            JSONArray array = new JSONArray(result);
            int total = array.length();
            if(total <= 0){
                logger.error("没有找到对应的" + claimId + " 报账单");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        logger.info("插入明细之后，通过" + claimId +"查询报账明细行 ----- end -------");
    }



}
