package article;

import app.community.dao.ArticleDao;
import app.database.CommunityDatabase;

import com.dorratec.community.data.database.model.Article;

/**
 * The articles kept on this device, as the appeal helpers read and update them: a thin layer over
 * ArticleDao. Blocking calls; callers run them off the main thread.
 */
public class ArticleRepository {
    public static volatile ArticleRepository instance;

    public static ArticleRepository getInstance() {
        if (instance == null) {
            synchronized (ArticleRepository.class) {
                if (instance == null) {
                    instance = new ArticleRepository();
                }
            }
        }
        return instance;
    }

    public final ArticleDao articleDao;

    public ArticleRepository() {
        articleDao = CommunityDatabase.getInstance().getDatabase().approvalDao();
    }

    /** The stored article that the approval with this id is about (its embedded approval), or null. */
    public Article getArticle(int approvalId) {
        return articleDao.loadArticleByApprovalId(approvalId);
    }

    public void saveArticle(Article article) {
        articleDao.saveArticle(article);
    }
}
