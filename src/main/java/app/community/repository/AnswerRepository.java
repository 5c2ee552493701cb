/*
 * Keeps the local community database's record of one question's answers in step with server pages
 * and local edits, and exposes them as LiveData. The single shared instance takes its DAOs from
 * CommunityDatabase when it is built, and all writes go through questionDao inside database
 * transactions. A Question row holds the ordered answer ids, the counts, the featured answerId and
 * the next page, while Answer rows are stored separately with parentId set to their question.
 * observeAnswers rebuilds the ordered list from those ids whenever the answer table changes.
 * Paging through saveAnswerPage starts at index 1, which resets the list, and later pages append
 * to it.
 */
package app.community.repository;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import session.UserSession;

import app.community.dao.AnswerQuestionDao;
import app.community.dao.UserLoginDao;
import app.database.CommunityDatabase;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.api.entity.CourseQuestionEntity;
import com.dorratec.community.data.database.AppDatabaseComm;
import com.dorratec.community.data.database.model.Answer;
import com.dorratec.community.data.database.model.Question;
import com.dorratec.community.data.database.model.UserInfoLogin;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public class AnswerRepository {

  public AppDatabaseComm database;
  public static volatile AnswerRepository instance;

  public AnswerQuestionDao questionDao;
  public UserLoginDao userLoginDao;

  /**
   * Double-checked locking: the volatile field lets the unlocked first check see only a fully
   * built instance, and the second check inside the lock stops two threads from each constructing
   * one.
   */
  public static AnswerRepository getInstance() {
    if (instance == null) {
      synchronized (AnswerRepository.class) {
        if (instance == null) {
          instance = new AnswerRepository();
        }
      }
    }
    return instance;
  }

  public AnswerRepository() {
    database = CommunityDatabase.getInstance().getDatabase();
    questionDao = database.articleDao();
    userLoginDao = database.feedbackDao();

  }

  public LiveData<Question> observeQuestion(int id) {
    return questionDao.observeQuestionById(id);
  }

  public LiveData<List<Answer>> observeAnswers(List<Integer> ids) {
    // A question stored from its course's page (or just asked) has no answer ids before its first answer page.
    return observeAnswersByIds(ids == null ? new ArrayList<>() : ids);
  }

  /**
   * Applies the server reply to a like toggle. On success the flag becomes the opposite of
   * oldIsLiked, on any other errcode it is set back to oldIsLiked, and in both cases the like
   * count comes from the reply. With a null result the answer is re-inserted unchanged, but the
   * parent question is still rewritten.
   */
  public void updateAnswerLike(int answerId, boolean oldIsLiked,
                               CountBaseEntity result) {
    try {
      database.beginTransaction();
      Answer answer = questionDao.getAnswerById(answerId);
      if (result != null) {
        if (result.errcode == BaseEntity.CODE_SUCCESS) {
          answer.setLiked(!oldIsLiked);
        } else {
          answer.setLiked(oldIsLiked);
        }
        answer.setLikeCnt(result.count);
      }
      questionDao.insertAnswer(answer);

      // Flip the flag so observers of the question are notified.
      Question question = questionDao.getQuestionById(answer.getParentId());
      question.setChange(!question.isChange());
      questionDao.insertQuestion(question);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Removes one answer id from the question's list and lowers answerCount and replyCnt by one.
   * Nothing is written when the question has no stored ids, which includes a question with no row
   * yet. If the removed answer was the featured answerId, the first remaining id takes its place,
   * or -1 when the list is now empty; for example, ids [7,5] with 7 removed leave answerId 5.
   */
  public void removeAnswer(int quesionId, int answerId) {
    Question article;
    try {
      article = questionDao.getQuestionById(quesionId);
      List<Integer> questionIdList;
      if (article == null) {
        article = new Question(quesionId);
        questionIdList = new ArrayList<>();
      } else {
        questionIdList = article.getAnswerIdList();
      }
      // The question is read before the transaction begins, so the transaction covers only the
      // write below.
      database.beginTransaction();

      if (questionIdList != null && !questionIdList.isEmpty()) {
        questionIdList.remove((Integer) answerId);
        article.setAnswerCount(article.getAnswerCount() - 1);
        article.setAnswerIdList(questionIdList);
        article.setReplyCnt(article.getReplyCnt() - 1);
        if (answerId == article.getAnswerId()) {
          if (questionIdList.size() > 0) {
            article.setAnswerId(questionIdList.get(0));
          } else {
            article.setAnswerId(-1);
          }
        }
        questionDao.insertQuestion(article);
      }
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Merges one server page of answers into the question row. Page 1, or a question not yet stored,
   * starts from an empty id list and a count of 0, while later pages append to the stored ids.
   * Every answer in the page is saved, but an id that is already listed is not added twice. The
   * count is taken from result.count only when the page has items; otherwise the starting count is
   * kept.
   */
  public void saveAnswerPage(int questionId, CourseQuestionEntity result, int index) {
    try {
      Question article = questionDao.getQuestionById(questionId);
      List<Integer> oldIds;
      int currentSize = 0;
      int articleCount = 0;
      if (article == null) {
        article = new Question(questionId);
        oldIds = new ArrayList<>();
      } else if (index != 1) {
        oldIds = article.getAnswerIdList() == null ? new ArrayList<>() : article.getAnswerIdList();
        articleCount = article.getAnswerCount();
      } else {
        oldIds = new ArrayList<>();
      }
      List<Integer> totalIds = new ArrayList<>(oldIds);
      database.beginTransaction();
      // An empty or null page leaves currentSize at 0, so nextPage becomes -1 and the id list
      // stays as it started.
      if (result != null && result.list != null) {
        if (result.list.size() > 0) {
          currentSize = result.list.size();
          List<Answer> articles = result.list;
          Set<Integer> currentIds = new HashSet<>(oldIds);
          for (Answer article1 : articles) {
            saveAnswer( article1, questionId);
            // Set.add returns false for an id that is already listed, which keeps totalIds free of
            // repeats while keeping the server's order.
            if (currentIds.add( article1.getId())) {
              totalIds.add( article1.getId());
            }
          }
          articleCount = result.count;
        }
      }
      // A page with fewer than 30 items is the last one.
      article.setNextPage(currentSize < 30 ? -1 : (index + 1));
      article.setAnswerCount(articleCount);
      article.setAnswerIdList(totalIds);
      questionDao.insertQuestion(article);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Stores one answer under the given question after turning the server's 1/0 liked and verified
   * values into booleans. When saveAnswerPage calls it, its transaction is nested inside the outer
   * one.
   */
  public final void saveAnswer(Answer answer, int articleId) {
    try {
      database.beginTransaction();
      answer.setLiked(answer.getLiked() == 1 ? true : false);
      answer.setVerified(answer.getVerified() == 1 ? true : false);
      answer.setParentId(articleId);
      questionDao.insertAnswer(answer);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Records a newly posted answer locally. The stored Answer keeps the id, content and creation
   * time of the given answer, but takes the nickname, avatar, verified state and user id from the
   * logged-in user. Its id goes to the front of the question's list. On a question whose replyCnt
   * is 0, this answer becomes the featured answerId, and answerCount and replyCnt each grow by
   * one.
   */
  public void addAnswer(int quesionId, int articleId, Answer answer) {
    Question question;

    try {

      question = questionDao.getQuestionById(quesionId);

      List<Integer> answerIdList;
      if (question == null) {
        question = new Question(quesionId);
        answerIdList = new ArrayList<>();
      } else {
        answerIdList = question.getAnswerIdList();
      }

      database.beginTransaction();
      UserInfo loginUser = UserSession.getInstance().getUserInfo();

      Answer articleCommentEntity = new Answer(answer.getId());
      articleCommentEntity.setContent(answer.getContent());
      articleCommentEntity.setCreateAt(answer.getCreateAt());
      articleCommentEntity.setAvatar(answer.getAvatar());
      articleCommentEntity.setNickname(loginUser.getNickname());
      articleCommentEntity.setParentId(quesionId);
      articleCommentEntity.setAvatar(loginUser.getAvatar());
      articleCommentEntity.setVerified(loginUser.isVerified());
      articleCommentEntity.setVerified(loginUser.isVerified() ? 1 : 0);
      articleCommentEntity.setUserId(loginUser.getId());

      questionDao.insertAnswer(articleCommentEntity);

      List<Integer> commentIds = new ArrayList<>();
      commentIds.add(answer.getId());
      if (answerIdList != null) {
        commentIds.addAll(answerIdList);
      }
      if(question.getReplyCnt()==0) {
        question.setAnswerId(answer.getId());
      }
      question.setAnswerCount(question.getAnswerCount()+1);
      question.setReplyCnt(question.getReplyCnt()+1);

      question.setAnswerIdList(commentIds);
      questionDao.insertQuestion(question);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  public LiveData<UserInfoLogin> observeLoginUser() {
    return userLoginDao.observeLoginUser();
  }

  /**
   * Filters the observed answer table down to the requested ids and sorts the result by each id's
   * position in ids; for example, ids [9,4] give answer 9 and then answer 4, whatever the table
   * order. The mapping runs again on every emission of the table, and an id with no stored answer
   * is simply absent from the result.
   */
  public final LiveData<List<Answer>> observeAnswersByIds(List<Integer> ids) {
    // Position of each id, used to keep the requested order.
    SparseIntArray sparseIntArray = new SparseIntArray();
    int index = 0;
    for (int id : ids) {
      // For a repeated id the last position wins, because append overwrites an existing key.
      sparseIntArray.append(id, index++);
    }
    return Transformations.map(questionDao.observeAllAnswers(), (Function1<List<Answer>, List<Answer>>) (courses) -> {
      List<Answer> questions = new ArrayList<>();
      for (Answer question : courses) {
        // contains scans ids linearly, so each emission costs the table size times the length of
        // ids.
        if(ids.contains(question.getId())) {
          questions.add(question);
        }
      }

      Collections.sort(questions,
              (a, b) -> sparseIntArray.get(a.getId())-sparseIntArray.get(b.getId()));

      return questions;
    });
  }

}
