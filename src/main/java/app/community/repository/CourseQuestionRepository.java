/*
 * Maintains the stored course detail, its question list and the featured answer shown with each
 * question, all in the shared community database. A Course row carries the ordered question ids,
 * the question count and the next page; a Question row carries its course as parentId and the id
 * of one featured answer saved through saveAnswer. Server data arrives through saveQuestionPage
 * and saveCourse, local posts and deletions through addQuestion and removeQuestion, and like or
 * favorite replies through the update methods, each inside a database transaction.
 * observeQuestionsByIds turns the question table back into an ordered list with each question's
 * featured answer attached.
 */
package app.community.repository;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import session.UserSession;

import app.community.dao.AnswerQuestionDao;
import app.community.dao.CourseDao;
import app.community.dao.UserLoginDao;

import app.community2.CommunityRepository;
import app.database.CommunityDatabase;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class CourseQuestionRepository {
  public static volatile CourseQuestionRepository instance;
  public AppDatabaseComm database;
  public CourseDao courseDao;
  public UserLoginDao userLoginDao;
  public AnswerQuestionDao questionDao;

  public static CourseQuestionRepository getInstance() {
    if (instance == null) {
      synchronized (CourseQuestionRepository.class) {
        if (instance == null) {
          instance = new CourseQuestionRepository();
        }
      }
    }
    return instance;
  }

  public CourseQuestionRepository() {
    database = CommunityDatabase.getInstance().getDatabase();
    courseDao = database.letterDao();
    userLoginDao = database.feedbackDao();
    questionDao = database.articleDao();
  }

  public LiveData<UserInfoLogin> observeLoginUser() {
    return userLoginDao.observeLoginUser();
  }

  public LiveData<Course> observeCourse(int id) {
    return courseDao.observeCourse(id);
  }

  /**
   * Returns the same courseDao query as observeCourse for the given id.
   */
  public LiveData<Course> observeCourseDetail(int courseId) {
    return courseDao.observeCourse(courseId);
  }

  public LiveData<Question> observeQuestion(int id) {
    return questionDao.observeQuestionById(id);
  }

  /**
   * Keeps only the questions whose id appears in ids, gives each one a one-element replys list
   * holding the answer found by its answerId, and orders them by position in ids. The answer
   * lookup runs for every matching question on each emission of the question table.
   */
  public LiveData<List<Question>> observeQuestionsByIds(List<Integer> ids) {
    // Position of each id, used to keep the requested order.
    SparseIntArray sparseIntArray = new SparseIntArray();
    int index = 0;
    for (int id : ids) {
      sparseIntArray.append(id, index++);
    }
    return Transformations.map(courseDao.observeQuestions(), (Function1<List<Question>, List<Question>>) (courses) -> {
      List<Question> questions = new ArrayList<>();
      for (Question question : courses) {
        if(ids.contains(question.getId())) {
          ArrayList<Answer> replys = new ArrayList<>();
          Answer answer = questionDao.findAnswerById(question.getAnswerId());
          replys.add(answer);
          question.setReplys(replys);
          questions.add(question);
        }
      }

      Collections.sort(questions,
              (a, b) -> (sparseIntArray.get(a.getId())-sparseIntArray.get(b.getId())));

      return questions;
    });
  }

  /**
   * Follows the same rule as the answer like update: success flips oldIsLiked, failure restores
   * it, the count comes from the reply, and a null result rewrites the course unchanged.
   */
  public void updateCourseLike(int courseId, boolean oldIsLiked,
                               CountBaseEntity result) {
    try {
      database.beginTransaction();
      Course course = courseDao.getCourse(courseId);
      if (result != null) {
        if (result.errcode == BaseEntity.CODE_SUCCESS) {
          course.setLiked(!oldIsLiked);
        } else {
          course.setLiked(oldIsLiked);
        }
        course.setLikeCnt(result.count);
      }
      courseDao.insertCourse(course);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Applies a question like reply with the same success and failure rule as updateCourseLike.
   */
  public void updateQuestionLike(int questionId, boolean oldIsLike,
                                 CountBaseEntity result) {
    try {
      database.beginTransaction();
      Question question = questionDao.getQuestionById(questionId);
      if (result != null) {
        if (result.errcode == BaseEntity.CODE_SUCCESS) {
          question.setLiked(!oldIsLike);
        } else {
          question.setLiked(oldIsLike);
        }
        question.setLikeCnt(result.count);
      }
      questionDao.insertQuestion(question);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Favorites follow the same rule, except that no favorite count is stored. The resulting flag is
   * also passed to CommunityRepository.toggleCollectChange under the "school" type; with a null
   * result that flag is still oldIsFaved, so the unchanged state is what gets reported.
   */
  public void updateCourseFavorite(int courseId, boolean oldIsFaved, CountBaseEntity result) {
    try {
      database.beginTransaction();
      Course course = courseDao.getCourse(courseId);
      boolean isFaved = oldIsFaved;
      if (result != null) {
        if (result.errcode == BaseEntity.CODE_SUCCESS) {
          isFaved = !oldIsFaved;
        }
        course.setFaved(isFaved);
      }
      courseDao.insertCourse(course);
      CommunityRepository.getInstance().toggleCollectChange("school", courseId, isFaved);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes a question id from its course's list, finding the course through the question's
   * parentId. Only the course row changes; the question row stays in the table. The count drops
   * only when the id was actually listed, so a second call for the same id leaves the count alone.
   * If the question row is missing, the early return reaches endTransaction in finally without
   * setTransactionSuccessful, and nothing has been written.
   */
  public void removeQuestion(int questionId) {
    Question question;
    try {
      database.beginTransaction();
      question = questionDao.getQuestionById(questionId);
      if (question == null) {
        return;
      }
      int parentId = question.getParentId();
      Course course = courseDao.getCourse(parentId);
      List<Integer> questionIdList;
      if (course == null) {
        course = new Course(parentId);
        questionIdList = new ArrayList<>();
      } else {
        questionIdList = course.getQuestonIdList();
      }

      if (questionIdList != null && !questionIdList.isEmpty()) {
        if (questionIdList.remove((Integer) questionId)) {
          course.setQuestionCount(course.getQuestionCount()-1);
        }
        course.setQuestonIdList(questionIdList);
        courseDao.insertCourse(course);
      }
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Collects the ids in list order, which is the order observeQuestionsByIds then reproduces.
   */
  public List<Integer> getQuestionIds(List<Question> questions) {
    ArrayList<Integer> ids = new ArrayList<>();
    for (Question question : questions) {
      ids.add(question.id);
    }
    return ids;
  }

  /**
   * Merges one server page of questions into the course row under the same paging rules as answer
   * pages. Index 1 or a missing course restarts from an empty list, later pages append, and a page
   * with fewer than 30 items ends paging. Unlike answer pages, a question whose id is already
   * listed is skipped entirely and not saved again. For a question that arrives with replies, its
   * first reply is stored as the featured answer, answerCount is copied from replyCnt, and
   * nextPage is set to index+1.
   */
  public void saveQuestionPage(int courseId, DataListEntity<Question> result, int index) {
    try {
      Course article = courseDao.getCourse(courseId);
      List<Integer> oldIds;
      int currentSize = 0;
      int questionCount = 0;
      if (article == null) {
        article = new Course(courseId);
        oldIds = new ArrayList<>();
      } else if (index != 1) {
        oldIds = article.getQuestonIdList();
        questionCount = article.getQuestionCount();
      } else {
        oldIds = new ArrayList<>();
      }

      List<Integer> totalIds = new ArrayList<>(oldIds);
      database.beginTransaction();
      if (result != null && result.list != null) {
        if (result.list.size() > 0) {
          currentSize = result.list.size();
          List<Question> questions = result.list;
          Set<Integer> currentIds = new HashSet<>(oldIds);
          for (Question question : questions) {
            if (currentIds.add(question.id)) {
              if (question.getReplys() != null && question.getReplys().size() > 0) {
                Answer answer = question.getReplys().get(0);
                saveAnswer(answer, question.getId());
                question.setNextPage(index+1);
                question.setAnswerCount(question.getReplyCnt());
                question.setAnswerId(answer.getId());
              }
              totalIds.add(question.id);
              // parentId links the question to this course, and removeQuestion relies on it to
              // find the list it must edit.
              question.setParentId(courseId);
              saveQuestion(question);
            }
          }
          // For example, result.count 45 on page 1 with 30 items stores a count of 45 and nextPage
          // 2.
          questionCount = result.count;
        }
      }
      // A page with fewer than 30 items is the last one.
      article.setNextPage(currentSize < 30 ? -1 : (index + 1));
      article.setQuestionCount(questionCount);
      article.setQuestonIdList(totalIds);
      courseDao.insertCourse(article);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Stores server course details after fillCourseDetails merges in the paging data kept locally; a
   * null course still commits an empty transaction.
   */
  public void saveCourse(Course course) {
    try {
      database.beginTransaction();
      if (course != null) {
        courseDao.insertCourse(fillCourseDetails(course));
      }
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Copies nextPage, the question count, the question ids and publishAt from the stored row, so a
   * detail refresh keeps the question list already loaded. sourceUrls is split on commas: with at
   * least two parts the first becomes imageUrl and the second worksUrl, as in "a.jpg,b.mp4", and
   * with a single part both stay as received. The server's 1/0 verified, liked and faved values
   * are turned into booleans.
   */
  public final Course fillCourseDetails(Course course) {
    Course oldCourse = courseDao.getCourse(course.getId());
    if (oldCourse != null) {
      course.setNextPage(oldCourse.getNextPage());
      course.setQuestionCount(oldCourse.getQuestionCount());
      course.setQuestonIdList(oldCourse.getQuestonIdList());
      course.setPublishAt(oldCourse.getPublishAt());
    } else {
      // Saved before its first question page (the two loads run side by side): no questions yet.
      course.setQuestonIdList(new ArrayList<>());
    }

    String[] urls = course.getSourceUrls().split(",");

    if (urls.length > 1) {
      String imageUrl = urls[0];
      String worksUrl = urls[1];
      course.setWorksUrl(worksUrl);
      course.setImageUrl(imageUrl);
    }
    course.setVerified(course.getVerified() == 1 ? true : false);
    course.setLiked(course.getLiked() == 1 ? true : false);
    course.setFaved(course.getFaved() == 1 ? true : false);

    return course;
  }

  /**
   * Stores one question after turning its 1/0 liked and verified values into booleans; when
   * saveQuestionPage calls it, its transaction is nested inside that one.
   */
  public final void saveQuestion(Question question) {
    try {
      database.beginTransaction();
      question.setLiked(question.getLiked()==1 ? true : false);
      question.setVerified(question.getVerified()==1 ? true : false);
      courseDao.insertQuestion(question);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Stores a question's featured answer through courseDao, with the same parentId and flag
   * handling as AnswerRepository.saveAnswer.
   */
  public final void saveAnswer(Answer answer, int parentId) {
    try {
      database.beginTransaction();
      answer.setParentId(parentId);
      answer.setLiked(answer.getLiked()==1 ? true : false);
      answer.setVerified(answer.getVerified()==1 ? true : false);
      courseDao.insertAnswer(answer);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Records a newly posted question. Its content and creation time come from the given question,
   * and its author fields and verified state from the logged-in user. Its id goes to the front of
   * the course's list and questionCount grows by one; unlike addAnswer, no featured item or reply
   * count is touched.
   */
  public void addQuestion(int courseId, Question question) {
    try {
      Course article = courseDao.getCourse(courseId);
      List<Integer> questionIdList;
      if (article == null) {
        article = new Course(courseId);
        questionIdList = new ArrayList<>();
      } else {
        questionIdList = article.getQuestonIdList();
      }
      database.beginTransaction();
      UserInfo loginUser = UserSession.getInstance().getUserInfo();

      Question commentEntity = new Question(question.getId());

      commentEntity.setParentId(courseId);
      commentEntity.setContent(question.getContent());
      commentEntity.setCreateAt(question.getCreateAt());
      commentEntity.setAvatar(loginUser.getAvatar());
      commentEntity.setUserId(loginUser.getId());
      commentEntity.setVerified(loginUser.isVerified());
      commentEntity.setVerified(loginUser.isVerified()?1:0);
      commentEntity.setNickname(loginUser.getNickname());

      courseDao.insertQuestion(commentEntity);
      List<Integer> commentIds = new ArrayList<>();
      commentIds.add(commentEntity.getId());
      commentIds.addAll(questionIdList);

      int questionCount = article.getQuestionCount();
      questionCount++;

      article.setQuestionCount(questionCount);

      article.setQuestonIdList(commentIds);
      courseDao.insertCourse(article);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Raises the stored share count by one outside any transaction, and does nothing when the course
   * is not stored.
   */
  public void incrementShareCount(int courseId) {
    Course article = courseDao.getCourse(courseId);
    if (article != null) {
      int shareCnt = article.getShareCnt();
      shareCnt++;
      article.setShareCnt(shareCnt);
      courseDao.insertCourse(article);
    }
  }
}
