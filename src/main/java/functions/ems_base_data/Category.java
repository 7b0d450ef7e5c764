/*
 * Loads expense category base data over HTTP with empty POST bodies and turns the returned JSON
 * arrays into CategoryBean and SubCategory lists. findAllCategoryList() fills allCategories, which
 * getCategoryByName() and getCategoryByFullPath() load on first use and then search by trimmed
 * name and parent code. buildCategoryTree() fetches the same list into a fresh returned list,
 * leaves the cache alone and records success in isPassed. Missing fields become empty strings, and
 * most failures are only printed, leaving fields null or holding the rows parsed before the
 * failure.
 */
package functions.ems_base_data;

import com.beans.CategoryBean;
import com.beans.SubCategory;

import coms.AutoException;
import coms.Constants;

import frame.HttpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Category {
	
	private Logger logger = LoggerFactory.getLogger(Category.class);
	
	String catagoryId;
	String catagoryName;
	ArrayList<CategoryBean> catagories; //当前节点的子节点
	ArrayList<SubCategory> subCategories; //子分类信息
	/**
	 * Raw body of the most recent post from any method here, overwritten on each call.
	 */
	String result;
	/**
	 * Written only by buildCategoryTree(); the other loaders never change it.
	 */
	boolean isPassed = false;
	String menuCategoryCode; //基础数据类型编号
	String menuCategoryName; //基础数据类型名字
	String subCategoryCode;//子分类编号
	ArrayList<CategoryBean> allCategories; //保存所有业务大类信息
	
	public ArrayList<SubCategory> getSubCategories() {
		return subCategories;
	}

	public void setSubCategories(ArrayList<SubCategory> subCategories) {
		this.subCategories = subCategories;
	}

	public ArrayList<CategoryBean> getAllCategories() {
		return allCategories;
	}

	public void setAllCategories(ArrayList<CategoryBean> allCategories) {
		this.allCategories = allCategories;
	}

	/**
	 * 业务大类查询
	 * @param categorycode
	 */
	public void findCategoryByCategoryCode(String categorycode){
		String url = Constants.FIND_CATEGORY_BY_CATEGORY_CODE_URL;
		try{
			// The code goes in as a categoryCode query parameter while the POST body stays empty.
			url = url + "?categoryCode=" + categorycode;
			result = HttpHelper.post("",url);
			logger.info("findCategoryByCategoryCode --- " + result);
			try{
				JSONArray array = new JSONArray(result);
				// catagories is replaced only once the body parses as an array; a non-object
				// element throws ClassCastException, which the outer catch prints, leaving the
				// rows added so far.
				catagories = new ArrayList<CategoryBean>(); 
				for(int i=0;i<array.length();i++){
					JSONObject category = (JSONObject) array.get(i);
					String categoryCode = "";
					String categoryName = "";
					String categorDesc = "";
					String valid = "";
					String parentCode = "";
					String lang = "";
					String fullPath = "";
					String leaf = "";
					String categoryLevel = "";
					// Each value is cast to String, so a missing key or a non-string value such as
					// a numeric level leaves that field as "".
					try{categoryCode = (String)category.get("categoryCode");}catch(Exception e){}
					try{categoryName = (String)category.get("categoryName");}catch(Exception e){}
					try{categorDesc = (String)category.get("categorDesc");}catch(Exception e){}
					try{valid = (String)category.get("valid");}catch(Exception e){}
					try{parentCode = (String)category.get("parentCode");}catch(Exception e){}
					try{lang = (String)category.get("lang");}catch(Exception e){}
					try{fullPath = (String)category.get("fullPath");}catch(Exception e){}
					try{leaf = (String)category.get("leaf");}catch(Exception e){}
					try{categoryLevel = (String)category.get("categoryLevel");}catch(Exception e){}
					CategoryBean bean = new CategoryBean(categoryCode,categoryName,categorDesc,valid,parentCode,lang,fullPath,leaf,categoryLevel);
					System.out.println(bean.toString());
					catagories.add(bean);
				}
			}catch(JSONException e){
				e.printStackTrace();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * 单据子分类信息查询
	 * @param categoryCode
	 */
	public void subcategory(String categoryCode){
		logger.info("查询子分类信息 ----------------- start ------------");
		String url = Constants.SUB_CATEGORY_URL;
		// The code is appended straight onto SUB_CATEGORY_URL with no separator or parameter name.
		url = url + categoryCode ;
		try{
			result = HttpHelper.post("",url);
			System.out.println("subcategory --- " + result);
			try{
				
				JSONArray array = new JSONArray(result);
				subCategories = new ArrayList<SubCategory>(); 
				for(int i=0;i<array.length();i++){
					SubCategory sub = new SubCategory();
					JSONObject json = (JSONObject) array.get(i);
					// A missing code or name is printed and leaves that setter uncalled, while a
					// missing description or validity becomes "".
					try{sub.setSubCategoryCode(json.getString("subCategoryCode"));}catch(JSONException e){e.printStackTrace();}
					try{sub.setSubCategorDesc(json.getString("subCategorDesc"));}catch(JSONException e){sub.setSubCategorDesc("");}
					try{sub.setSubCategoryName(json.getString("subCategoryName"));}catch(JSONException e){e.printStackTrace();}
					try{sub.setValidity(json.getString("validity"));}catch(JSONException e){sub.setValidity("");}
					subCategories.add(sub);
				}
			}catch(Exception e){
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		logger.info("查询子分类信息 ----------------- end ------------");
	}
	
	/**
	 * 查询所有业务大类信息
	 */
	public void findAllCategoryList(){
		logger.info("查询所有业务大类信息 ----------------- start ------------");
		String url = Constants.FIND_ALL_CATEGORY_LIST_URL;
		try{
			result = HttpHelper.post("",url);
			System.out.println("findAllCategoryList --- " + result);
			try{
				JSONArray array = new JSONArray(result);
				// The list is created before the rows are parsed, so a failure partway through
				// leaves it partial but non-null, and the lookups will not load it again.
				allCategories = new ArrayList<CategoryBean>(); 
				for(int i=0;i<array.length();i++){
					String categoryCode = "";
					JSONObject object = (JSONObject) array.get(i);
					try{categoryCode = (String)object.get("categoryCode");}catch(Exception e){categoryCode = "";}
	
					String categoryName = "";
					try{categoryName = (String)object.get("categoryName");}catch(Exception e){categoryName = "";}
					
					String categorDesc = "";
					try{categorDesc = (String)object.get("categorDesc");}catch(Exception e){categorDesc = "";}
					
					String valid = "";
					try{valid = (String)object.get("valid");}catch(Exception e){valid = "";}
					
					String parentCode = "";
					try{parentCode = (String)object.get("parentCode");}catch(Exception e){parentCode = "";}
					
					String lang = "";
					try{lang = (String)object.get("lang");}catch(Exception e){lang = "";}
					
					String fullPath = "";
					try{fullPath = (String)object.get("fullPath");}catch(Exception e){fullPath = "";}
					
					String leaf = "";
					try{leaf = (String)object.get("leaf");}catch(Exception e){leaf = "";}
					
					String categoryLevel = "";
					try{categoryLevel = (String)object.get("categoryLevel");}catch(Exception e){categoryLevel = "";}
					
					CategoryBean bean = new CategoryBean(categoryCode,categoryName,categorDesc,valid,parentCode,lang,fullPath,leaf,categoryLevel);
					allCategories.add(bean);
				}
			}catch(Exception e){
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		logger.info("查询所有业务大类信息 ----------------- end ------------");
	}
	
	
	public static void main(String[] args){
	}
		
	/**
	 * 通过大类名称查询大类信息
	 * @param name
	 * @return
	 */
	public CategoryBean getCategoryByName(String name){
		CategoryBean bean = null;
		// The full list loads on first use, and later lookups reuse the cached allCategories. A
		// failed load leaves it null, and nothing matches.
		if(allCategories==null){
			findAllCategoryList();
		}
		// A failed load leaves allCategories null; iterating an empty list then makes the result
		// null.
		for(CategoryBean category:allCategories==null ? new ArrayList<CategoryBean>() : allCategories){
			String categoryName = category.getCategoryName();
			// Names match after trimming both sides, and the first match in server order wins, so
			// a duplicate name later in the list is never returned.
			if(categoryName.trim().equals(name.trim())){
				bean = category;
				break;
			}
		}
		if(bean==null){
			try {
				// Thrown and caught at once, so the only effect is a printed trace and the caller
				// still receives null.
				throw new AutoException("------------没有通过大类名称找到对应的大类-------");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bean;
	}
	
	/**
	 * 通过大类名称路径查询大类信息
	 * @param path 以 -> 分隔的大类名称路径
	 * @return 
	 */
	public CategoryBean getCategoryByFullPath(String path){
		CategoryBean bean = null;
		if(allCategories==null){
			findAllCategoryList();
		}
		// "Travel->Hotel" splits into ["Travel","Hotel"]: the top level is found by name, and then
		// each later segment must name a child whose parentCode equals the current bean's code.
		String[] paths = path.split("->");
		if(paths.length==1){
			//通过名称查询大类信息
			bean = getCategoryByName(path);
		}else if(paths.length>1){
			//获取父类
			bean = getCategoryByName(paths[0]);
			// An unknown first segment leaves bean null, and no child is searched.
			for(int j=1;j<paths.length && bean!=null;j++){
				// When no child matches a segment, bean stays at the last ancestor found and the
				// next segment is searched under it, so "A->X->B" with no X under A can still
				// return B under A, or A itself.
				for(CategoryBean category:allCategories){
					String categoryName = category.getCategoryName();
					String parentCode = category.getParentCode();
					if(categoryName.trim().equals(paths[j].trim()) && parentCode.equals(bean.getCategoryCode())){
						bean = category;
						break;
					}
				}
			}
		}
		if(bean==null){
			try {
				throw new Exception("------------没有通过大类名称找到对应的大类-------");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bean;
	}
	
	
	/**
	 * 查询所有业务大类信息，生成结构树
	 */
	public ArrayList<CategoryBean> buildCategoryTree(){
		// Builds its own list from a fresh request and leaves the allCategories cache unchanged.
		ArrayList<CategoryBean> categories = new ArrayList<CategoryBean>();
		String url = Constants.FIND_ALL_CATEGORY_LIST_URL;
		try{
			result = HttpHelper.post("",url);
			logger.info("buildCategoryTree ----"+result);
			// isPassed mirrors HttpHelper.isOk after the post. A failed post throws here, and the
			// outer catch prints it and returns the empty list.
			isPassed = HttpHelper.isOk;
			if(!isPassed){
				throw new AutoException("buildCategoryTree 失败");
			}
			try{
				JSONArray array = new JSONArray(result);
				// An empty array returns an empty list while isPassed stays true from the post.
				if(array.length()<1){
					logger.error("buildCategoryTree 返回数据为空");
					return categories; 
				}
				for(int i=0;i<array.length();i++){
					JSONObject o = array.getJSONObject(i);
					// optString gives "" for a missing key and turns non-string values into text,
					// unlike the String casts in the other loaders.
					categories.add(new CategoryBean(o.optString("categoryCode"), o.optString("categoryName"),
							o.optString("categorDesc"), o.optString("valid"), o.optString("parentCode"), o.optString("lang"),
							o.optString("fullPath"), o.optString("leaf"), o.optString("categoryLevel")));
				}
			}catch(JSONException e){
				e.printStackTrace();
				isPassed = false;
			}				
		}catch(Exception e){
			e.printStackTrace();
			isPassed = false;
		}
		return categories;
	}
}
