/*
 * Holds app-wide constants: hot-ranking types, ad network and placement keys, and server endpoints
 * built on one HOST prefix. It also holds download states, Handler message codes, list kinds, and
 * the local database and table names. SampleVideo imports download states and message codes
 * statically, and Content appends query strings to the endpoint URLs.
 */
package com.selnelia.cms;

public class Constant {

	// 热频道类型
	// 日点击

	public static final String HOT_TYPE_DAYVIEWS = "1";

	// 周点击
	public static final String HOT_TYPE_WEEKVIEWS = "2";

	// 月点击
	public static final String HOT_TYPE_MONTHVIEWS = "3";
	// 昨日点击
	public static final String HOT_TYPE_YESTERDAYVIEWS = "4";
	// 总点击
	public static final String HOT_TYPEVIEWS = "5";


	/**
	 * Ad network keys. AD_UNIONS repeats the four of them as an array, and its elements can still
	 * be reassigned even though the field is final.
	 */
	public static final String AD_UNION_360 = "360";
	public static final String AD_UNION_BAIDU = "baidu";
	public static final String AD_UNION_GDT = "qq";
	public static final String AD_UNION_ADINALL = "adinall";

	public static final String AD_POSITION_INFO = "info";
	public static final String AD_POSITION_SCREEN = "screen";
	public static final String AD_POSITION_BANNER = "banner";


	public static final String[] AD_UNIONS = {
			AD_UNION_BAIDU,
			AD_UNION_360,
			AD_UNION_GDT,
			AD_UNION_ADINALL,
	};

	/**
	 * Every endpoint below is HOST plus a path with no query string, which is why Content starts
	 * each query with a question mark.
	 */
	private static final String HOST = "http://api.example";
	/**
	 * 获取频道栏目
	 */
	public static final String URL_API_LOAD_CHANNEL_INFO = HOST
			+ "/api/load_channel_info";
	/**
	 * 获取二级分类
	 */
	public static final String URL_LIST_CATEGORY = HOST
			+ "/content/list_category";

	/**
	 * 获取单个分类
	 */
	public static final String URL_GET_CATEGORY = HOST
			+ "/content/get_category";
	/**
	 * 分类列表内容
	 */
	public static final String URL_LIST_DATA = HOST + "/content/list_data";
	/**
	 * 分类列表内容热门
	 */
	public static final String URL_LIST_HOT = HOST + "/content/list_hot";
	/**
	 * 获取单个内容
	 */
	public static final String URL_GET_DATA = HOST + "/content/get_data";
	/**
	 * 获取推荐位数据
	 */
	public static final String URL_LIST_POSITION = HOST
			+ "/content/list_position";
	/**
	 * 搜索
	 */
	public static final String URL_SEARCH = HOST + "/content/tag";
	/**
	 * 登录
	 */
	public static final String URL_LOGIN = HOST + "/member/login";
	/**
	 * 注册
	 */
	public static final String URL_REG = HOST + "/member/reg";
	/**
	 * 获得用户信息
	 */
	public static final String URL_GET_USER = HOST + "/member/login";
	/**
	 * 更改用户头像
	 */
	public static final String URL_UPLOAD_THUMB = HOST
			+ "/member/upload_thumb";
	/**
	 * 更改用户信息
	 */
	public static final String URL_CHANGE_INFO = HOST + "/member/change_info";
	/**
	 * 发表评论
	 */
	public static final String URL_COMMENT = HOST + "/member/comment";
	/**
	 * 收藏
	 */
	public static final String URL_COLLECT = HOST + "/content/collect";
	/**
	 * 取消收藏
	 */
	public static final String URL_CANCEL_COLLECT = HOST
			+ "/content/cancel_collect";
	/**
	 * 用户保存评论
	 */
	public static final String URL_SAVE_COMMENT = HOST
			+ "/member/save_comment";
	/**
	 * 从服务器获取评论
	 */
	public static final String URL_GET_COMMENT = HOST
			+ "/comment/get_comment";
	/**
	 * 更改密码
	 */
	public static final String URL_CHANGE_PWD = HOST + "/member/change_pwd";
	/**
	 * 收藏
	 */
	public static final String URL_FAVORIATE = HOST + "/member/favorite";
	/**
	 * 保存收藏
	 */
	public static final String URL_SAVE_FAVOR = HOST+"/api/add_favorite";

	/**
	 * 判断是否收藏了
	 */
	public static final String URL_IS_FAVOR = HOST+"/member/is_favor";

	public static final String PACKAGE_NAME = "com.bralazo.kxtg";

	/**
	 * Download states of a video. SampleVideo writes HAS_LOAD into the local database as the
	 * string "2" once a video that wasn't downloaded starts buffering.
	 */
	public static final int NO_DOWNLOAD = 0;
	public static final int IS_LOADING = 1;
	public static final int HAS_LOAD = 2;
	// 2为listview 1为pager 3为find地方或搜索
	// handler锁定
	public final static int LISTVIEW = 2;
	/**
	 * These are Handler message codes carried in Message.arg2. SampleVideo sends VIEWPAGER with a
	 * buffering percent and UPDARE_NEWS when a video becomes cached. Values repeat across groups:
	 * UPDARE_NEWS equals LISTVIEW and HAS_LOAD, and DELETE_MP4 equals SEARCH_LISTVIEW and
	 * LOAD_FROM_DB_FIRST. A receiver must therefore know which group a field holds before
	 * comparing it.
	 */
	public final static int VIEWPAGER = 1;
	public final static int SEARCH_LISTVIEW = 3;
	public static final int UPDARE_NEWS = 2;
	public static final int LOAD_FROM_DB_FIRST = 3;
	public static final int LIST_HOME_DB = 4;
	public static final int LIST_LOCAL_DB = 5;
	// 删除mp4文件
	public static final int DELETE_MP4 = 3;

	public static final String POSITION_PPT = "3219";// 跑马灯点击观看
	public static final String AD_KEY_SPLIT = ",,,,";
	// 视频列表类别
	public static final int NEWS_LIST_TYPE_NORMAL = 0;
	/**
	 * These list kinds are separate from SampleVideo's viewcat, which uses 1 and 2 with its own
	 * meaning.
	 */
	public static final int NEWS_LIST_TYPE_LOCAL = 1;
	public static final int NEWS_LIST_TYPE_COLLECT = 2;

	/**
	 * Score feeds on an outside host, not built on HOST, so changing HOST leaves them unchanged.
	 */
	public static final String HOST_BIFEN_LANQIU = "http://m.188bifen.com/lanqiubifen4i.htm";
	public static final String HOST_BIFEN_ZUQIU = "http://m.188bifen.com/json/zuqiu.htm";

	// 数据库相关
	public static final String DB_NAME = "ddsd.db";
	/**
	 * DB_NAME and DB_VERSION identify the local database, and the TABLE_ constants name its
	 * tables.
	 */
	public static final int DB_VERSION = 1;
	public static final String TABLE_USER = "user";
	public static final String TABLE_CHANNEL = "channel";
	public static final String TABLE_AD = "ad";
	public static final String TABLE_NEWS = "news";
	public static final String TABLE_CATEGORY = "category";
	public static final String TABLE_THUMB = "thumb";
	public static final String TABLE_NEWS_DOWNLOG = "news_downlog";

}
