/*
 * Caches course lists and course types per page type and url in the local community database, and
 * replays them as ordered LiveData. Each list is a CourseResult row keyed by the page type's name
 * and a url, holding the next page, the total count and the ordered course ids, while Course and
 * CourseType rows are stored separately. saveCourseList merges server pages into those rows
 * through mergeCourse, which keeps locally known state from the stored course. observeCourses and
 * observeCourseTypes rebuild the ordered lists from the stored id lists.
 */
package app.community.repository;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.community.dao.CourseDao;
import app.database.CommunityDatabase;
import app.database.NullLiveData;

import com.dorratec.community.data.api.entity.CourseListEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseResult;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.community.data.school.CoursePageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class CourseRepository {

  public static volatile CourseRepository instance;
  public AppDatabaseComm database;
  public CourseDao courseDao;

  public static CourseRepository getInstance() {
    if (instance == null) {
      synchronized (CourseRepository.class) {
        if (instance == null) {
          instance = new CourseRepository();
        }
      }
    }
    return instance;
  }
  public CourseRepository() {
    database = CommunityDatabase.getInstance().getDatabase();
    courseDao = database.letterDao();
  }

  public LiveData<CourseResult> observeCourseResult(CoursePageType courseDetail, String url) {
    return courseDao.observeCourseResult(courseDetail.name(), url);
  }

  /**
   * Uses the same id-order filtering as the question and answer lists: it keeps the courses whose
   * id appears in ids and sorts them by their index there.
   */
  public LiveData<List<Course>> observeCourses(List<Integer> ids) {
    // Position of each id, used to keep the requested order.
    SparseIntArray sparseIntArray = new SparseIntArray();
    int index = 0;
    for (int id : ids) {
      sparseIntArray.append(id, index++);
    }
    return Transformations.map(courseDao.observeCourses(), (Function1<List<Course>, List<Course>>) (courses) -> {
      List<Course> articles = new ArrayList<>();
      for (Course course : courses) {
        if(ids.contains(course.getId())) {
          articles.add(course);
        }
      }

      Collections.sort(articles,
              (a, b) -> sparseIntArray.get(a.getId())-sparseIntArray.get(b.getId()));

      return articles;
    });
  }

  /**
   * The id list is read once, synchronously, at the time of the call; types saved later by
   * saveCourseTypes are still filtered by the old ids until this method is called again. With no
   * COURSE_TYPE result stored yet it returns a NullLiveData rather than an empty list.
   */
  public LiveData<List<CourseType>> observeCourseTypes() {
     CourseResult result = courseDao.getCourseResult(CoursePageType.COURSE_TYPE.name(), "");
     if (result == null) {
       return new NullLiveData<>();
     } else {
       List<Integer> ids = result.getIdList();
         SparseIntArray sparseIntArray = new SparseIntArray();
         int index = 0;
         for (int id : ids) {
           sparseIntArray.append(id, index++);
         }
         return Transformations.map(courseDao.observeCourseTypes(), (Function1<List<CourseType>, List<CourseType>>) (courses) -> {
           List<CourseType> articles = new ArrayList<>();
           for (CourseType course : courses) {
             if(ids.contains(course.getId())) {
               articles.add(course);
             }
           }

           Collections.sort(articles,
                   (a, b) -> sparseIntArray.get(a.getId())-sparseIntArray.get(b.getId()));

           return articles;
         });
       }
  }

  /**
   * Merges a server page into the CourseResult for this page type and url. A missing result or
   * index 1 restarts from an empty id list and a count of 0; otherwise new ids are appended after
   * the stored ones and repeats are skipped. The result row is rebuilt on every call, with
   * nextPage -1 for a page of fewer than 30 items; for example, index 3 with 30 courses gives
   * nextPage 4.
   */
  public void saveCourseList(CoursePageType pageType, String url, CourseListEntity result, int index) {
    try {
      CourseResult article = courseDao.getCourseResult(pageType.name(), url);
      List<Integer> oldIds;
      int currentSize = 0;
      int articleCount = 0;
      if (article == null || index == 1) {
        oldIds = new ArrayList<>();
      } else {
        oldIds = article.getIdList();
        articleCount = article.getCount();
      }
      List<Integer> totalIds = new ArrayList<>(oldIds);
      database.beginTransaction();
      if (result != null && result.list != null) {
        if (result.list.size() > 0) {
          currentSize = result.list.size();
          List<Course> articles = result.list;
          Set<Integer> currentIds = new HashSet<>(oldIds);
          for (Course article1 : articles) {
            if (currentIds.add(article1.getId())) {
              courseDao.insertCourse(mergeCourse(pageType, article1));
              totalIds.add(article1.getId());
            }
          }
          articleCount = result.count;
        }
      }
      // A page with fewer than 30 items is the last one.
      CourseResult result1 = new CourseResult(pageType.name(), url,
              currentSize < 30 ? -1 : (index + 1),
              articleCount, totalIds);
      courseDao.insertCourseResult(result1);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Replaces the course-type result with this reply's types in server order. It uses url "" so
   * observeCourseTypes can find it, sets nextPage to 1 and uses the number of types as the count;
   * a null reply or a null type list stores an empty list.
   */
  public void saveCourseTypes(CourseListEntity result) {
    List<CourseType> types = new ArrayList<>();
    if (result != null) {
      if (result.types != null) {
        types = result.types;
      }
    }
    try {
      database.beginTransaction();
      List<Integer> ids = new ArrayList<>();
      for (int i=0;i<types.size();i++) {
        CourseType type = types.get(i);
        courseDao.insertCourseType(type);
        ids.add(type.getId());
      }
      CourseResult result1 = new CourseResult(CoursePageType.COURSE_TYPE.name(),
              "",
              1,
              ids.size(), ids);
      courseDao.insertCourseResult(result1);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * On COURSE_USER pages the incoming 1/0 liked value is converted and also written into the
   * stored copy, so the copy taken from oldArticle afterwards keeps the server's liked state. On
   * other pages the stored liked, faved, tags and question ids override what the list reply
   * carries.
   */
  public final Course mergeCourse(CoursePageType courseDetail, Course article) {
    Course oldArticle = courseDao.getCourse(article.getId());
    if (courseDetail==CoursePageType.COURSE_USER) {
      article.setLiked(article.getLiked()==1?true:false);
      if (oldArticle != null) {
        oldArticle.setLiked(article.getLiked()==1?true:false);
      }
    }
    if (oldArticle != null) {
      article.setTags(oldArticle.getTags());
      article.setFaved(oldArticle.getFaved());
      article.setFaved(oldArticle.isFaved());
      article.setLiked(oldArticle.getLiked());
      article.setLiked(oldArticle.isLiked());
      article.setQuestonIdList(oldArticle.getQuestonIdList());
    } else {
      // Listed before its first question page: no questions yet (as CourseQuestionRepository.fillCourseDetails).
      article.setQuestonIdList(new ArrayList<>());
    }
    article.setVerified(article.getVerified()==1?true:false);
    String sourceUrls = article.getSourceUrls();
    if (sourceUrls == null) {
      sourceUrls = "";
    }
    // TextUtils.split returns an empty array for an empty string, so a missing sourceUrls ends up
    // in the else branch. Only exactly two parts set the urls, as in "a.jpg,b.mp4"; one part or
    // three parts clear both.
    String[] urls = TextUtils.split(sourceUrls, ",");
    if (urls.length == 2) {
      article.setImageUrl(urls[0]);
      article.setWorksUrl(urls[1]);
    } else {
      article.setImageUrl("");
      article.setWorksUrl("");
    }
    return article;
  }
}
