/*
 * Assembles repositories by calling getInstance on each dependency and passing the results to the
 * repository's own getInstance. No state is kept here, so whether a call yields a new or a cached
 * repository is decided by those getInstance methods. The last two methods are aliases for the
 * course and circle builders.
 */
package app.repository3;

import com.dorratec.common.util.AppExecutors;

import app.circle.repository.CircleRepositoryImpl;
import app.circle.repository.CommunityRepositoryImpl;

import app.community.repository.CourseRepository;

import app.community2.CircleRepository;
import app.community2.CircleRepository2;
import app.community2.CommunityRepository;

import app.community4.ActiveRepository;
import app.community4.BannerRepository;
import app.community4.CommentRepository;
import app.community4.LetterRepository;
import app.community4.MessageRepository;
import app.community4.PublishWorksDao;
import app.community4.SearchHistoryRepository;
import app.community4.ThemeLocalDataSource;
import app.community4.UserRepository;

import app.community.request.CommunityRequests;

import community.api.CommunityApi2;

import community.repository.CourseRepositoryImpl;

import school.SchoolManager;

public class RepositoryFactory {

    /**
     * Wired with AppExecutors, CommunityApi2 and the community and comment repositories.
     */
    public static CommunityRepositoryImpl createSocialRepository() {
        return CommunityRepositoryImpl.getInstance(AppExecutors.getInstance(),
                CommunityApi2.getInstance(),
                CommunityRepository.getInstance(),
                CommentRepository.getInstance());
    }

    public static CircleRepositoryImpl createCircleRepository() {
        return CircleRepositoryImpl.getInstance(AppExecutors.getInstance(),
                CommunityApi2.getInstance(),
                CircleRepository.getInstance(),
                UserRepository.getInstance(),
                CircleRepository2.getInstance());
    }

    /**
     * Fully qualified because the simple name CommunityRepositoryImpl already refers to the
     * imported class returned by createSocialRepository; this one takes CommunityRequests plus
     * nine local sources.
     */
    public static com.dorratec.community.data.community.CommunityRepositoryImpl createCommunityRepository() {
        return com.dorratec.community.data.community.CommunityRepositoryImpl.getInstance(AppExecutors.getInstance(),
                CommunityRequests.getInstance(),
                MessageRepository.getInstance(),
                ActiveRepository.getInstance(),
                BannerRepository.getInstance(),
                CommentRepository.getInstance(),
                LetterRepository.getInstance(),
                ThemeLocalDataSource.getInstance(),
                UserRepository.getInstance(),
                PublishWorksDao.getInstance(),
                SearchHistoryRepository.getInstance());
    }

    /**
     * BannerRepository.getInstance is also passed to the community repository, and
     * CommentRepository.getInstance to both the social and the community ones.
     */
    public static CourseRepositoryImpl createCourseRepository() {
        return CourseRepositoryImpl.getInstance(AppExecutors.getInstance(), SchoolManager.getInstance(),
                CourseRepository.getInstance(),
                BannerRepository.getInstance());
    }

    /** The course repository under the name that the view models call. */
    public static CourseRepositoryImpl createShareRepository() {
        // Any change to createCourseRepository changes this result as well.
        return createCourseRepository();
    }

    /** The circle repository under the name that the view models call. */
    public static CircleRepositoryImpl createUserRepository() {
        // Likewise tied to createCircleRepository.
        return createCircleRepository();
    }
}
