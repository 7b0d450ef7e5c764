/*
 * Makes today a work day with two work periods in the accountant calendar. After logging in, it
 * reads every calendar entry and finds today's. Depending on the ordinary work-day check and that
 * entry's flag, it sets the flag to "1" where needed and then writes the periods 00:01–12:59 and
 * 13:00–23:59. A failed login records the login result and throws AutoException; otherwise the
 * calendar object's final status becomes this case's status.
 */
package coms.process;

import com.britevel.mam.BaseCase;

import coms.AutoException;
import coms.TestDateString;

import frame.FrameWork;
import frame.InterTest;

import functions.ems_accountant_job_pool.AccountantCalendar;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountantCalendarProcess extends BaseCase implements InterTest {
    
    private Logger logger = LoggerFactory.getLogger(AccountantCalendarProcess.class);
    @Override
    public void run(Map<Object, Object> paramMap) {
        // An optional baseUrl entry replaces the shared base URL before any request, the login
        // included.
        String base = (String) paramMap.get("baseUrl");
        if ( base != null){
            FrameWork.setBaseUrl(base);
        }
        LoginTest login = new LoginTest();
        login.run(paramMap);
        if(!login.status){
            this.remark = login.result;
            this.status = false;
            throw new AutoException("登录失败，阻碍测试");
        }
        // Work-day answer from TestDateString, separate from the accountant calendar; together
        // with haveToday and todayWorkFlag it selects one of the six branches below.
        boolean workday = TestDateString.isTodayWorkDay();
        //1.行政日历上是否是工作日?
        AccountantCalendar accountantCalendar = new AccountantCalendar();
        JSONArray findAllAccountantCalendar = accountantCalendar.findAllAccountantCalendar();
        String todayString = TestDateString.today();
        //行政日历上是否有今日记录?
        boolean haveToday = false;
        //今日记录里，是否设为工作日?
        boolean todayWorkFlag = false;
        if ((findAllAccountantCalendar != null && findAllAccountantCalendar.length() >= 1)) {
            // Every entry is scanned without stopping at a match, so if today appears twice the
            // later entry decides; a flag other than "1" or "0" leaves todayWorkFlag as it was.
            for (int i = 0; i < findAllAccountantCalendar.length(); i++) {
                JSONObject calendar = (JSONObject) findAllAccountantCalendar.get(i);
                // workDate must use the same text form as TestDateString.today(), or today's entry
                // is never found and haveToday stays false.
                if (calendar.getString("workDate").equals(todayString)) {
                    haveToday = true;
                    if (calendar.get("workFlag") != null && calendar.get("workFlag").toString().equals("1")) {
                        todayWorkFlag = true;
                    }else if(calendar.get("workFlag") != null && calendar.get("workFlag").toString().equals("0")){
                        todayWorkFlag = false;
                    }
                }
            }
        }
        // Passed below as start1, start2, end1, end2 rather than as start and end pairs.
        String time1Stime = "00:01";
        String time1Etime = "12:59";
        String time2Stime = "13:00";
        String time2Etime = "23:59";
        // The six branches cover every reachable case, since todayWorkFlag stays false without an
        // entry. Example: a weekday with no entry only gets the periods, while any day whose entry
        // is flagged "0" is first flagged "1" and then gets them.
        if(workday && !haveToday){
            logger.info("日历上是工作日，且无记录，只需改工作时间");
            accountantCalendar.setAccountantCalendarAllWorkTime(todayString,time1Stime,time2Stime,time1Etime,time2Etime);
        }else if(workday && haveToday &&todayWorkFlag){
            logger.info("日历上是工作日，有记录，并且记录是工作日，只需要改时间");
            accountantCalendar.setAccountantCalendarAllWorkTime(todayString,time1Stime,time2Stime,time1Etime,time2Etime);
        }else if(workday && haveToday && !todayWorkFlag){
            logger.info("如果是工作日 + 有记录 + 非工作日   === 》 1. 设置为工作日 ; 2.设置时间 从\"00:00-12:59\" ,\"13:00-23:59\"");
            accountantCalendar.setAccountantCalendarWorkFlag(todayString,"1");
            accountantCalendar.setAccountantCalendarAllWorkTime(todayString,time1Stime,time2Stime,time1Etime,time2Etime);
        }else if(!workday && !haveToday){
            logger.info("如果是非工作日 + 无记录  ==》1. 设置为工作日 ; 2.设置时间 从\"00:00-12:59\" ,\"13:00-23:59\"");
            accountantCalendar.setAccountantCalendarWorkFlag(todayString,"1");
            accountantCalendar.setAccountantCalendarAllWorkTime(todayString,time1Stime,time2Stime,time1Etime,time2Etime);
        }else if(!workday && haveToday && todayWorkFlag){
            logger.info("如果是非工作日 + 有记录 + 是工作日 ==》设置时间 从\"00:00-12:59\" ,\"13:00-23:59\"");
            accountantCalendar.setAccountantCalendarAllWorkTime(todayString,time1Stime,time2Stime,time1Etime,time2Etime);
        }else if(!workday && haveToday && !todayWorkFlag){
            logger.info("如果是非工作日 + 有记录 + 非工作日 ==》1. 设置为工作日 ; 2.设置时间 从\"00:00-12:59\" ,\"13:00-23:59\"");
            accountantCalendar.setAccountantCalendarWorkFlag(todayString,"1");
            accountantCalendar.setAccountantCalendarAllWorkTime(todayString,time1Stime,time2Stime,time1Etime,time2Etime);
        }
        // Only the shared AccountantCalendar instance's status after all calls is checked; on
        // failure its result text becomes this case's remark.
        if(!accountantCalendar.status){
            this.status = false;
            this.remark = accountantCalendar.getResult();
        }else{
            this.status = true;
        }
    }

    @Override
    public boolean getStatus() {
        return status;
    }
}
