/*
 * Builds the template repository by passing the shared AppExecutors instance to
 * TemplateRepositoryImpl.getInstance.
 */
package app.util2;

import app.template.TemplateRepositoryImpl;

import com.dorratec.common.util.AppExecutors;

public class ServiceLocator {

    public static TemplateRepositoryImpl create() {
        AppExecutors appExecutors = AppExecutors.getInstance();
        return TemplateRepositoryImpl.getInstance(appExecutors);
    }
}
