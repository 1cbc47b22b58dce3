/*
 * Builds the EJB container for the current project by running EJBC as a cancellable background
 * job. doWork reads ejbc.keepgenerated and ejbc.compiler from the frame's properties into
 * CompilerOpts aimed at the project's destination directory, then checks the compiler option. If
 * the check fails, the worker dialog shows a failed status and its buttons. Otherwise an
 * EjbcThread sets up and compiles the project's deployment unit, writes each error to the frame's
 * message area, and reports through announceResult. run and cancel clear ejbcThread while holding
 * this object's monitor.
 */
package weblogic.ejb.ui.deployer;

import com.sun.java.util.collections.Iterator;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import weblogic.ejb.ejbc.CompilerOpts;
import weblogic.ejb.ejbc.EJBC;
import weblogic.ejb.ejbc.EJBCFactory;
import weblogic.ejb.ui.common.DebugManager;
import weblogic.ejb.ui.common.Util;
import weblogic.ejb.utils.ErrorCollectionException;

/**
 * This class generates an EJB container for the specified project.
 *
 * @see AbstractProject
 */
public class WLSContainerGenerator
        implements ContainerGenerator, Worker, DeployerConstants {
    private static final boolean debug =
            DebugManager.get("WLSContainerGenerator.debug");
    private DeployerFrame deployerFrame;
    private AbstractProject project;
    private EjbcThread ejbcThread;

    public WLSContainerGenerator(DeployerFrame deployerFrame,
            AbstractProject project) {
        this.deployerFrame = deployerFrame;
        this.project = project;
    }

    public void setProject(AbstractProject project) {
        this.project = project;
    }

    public AbstractProject getProject() {
        return project;
    }

    /**
     * Returns false, with a message for the frame, in three cases: no compiler set, a path that
     * does not exist, or a path that cannot be launched. For example, on Windows
     * "c:/jdk/bin/javac" is checked as "c:\jdk\bin\javac".
     */
    private boolean isValidCompiler(String compiler) {
        boolean valid = true;
        String message = null;
        if (compiler != null) {
            String path = compiler.replace('/', File.separatorChar);

            if (!new File(path).exists()) {
                Object[] messageArgs = { path };
                message = Util.format(NONEXISTENT_COMPILER_MESSAGE,
                        messageArgs);
                valid = false;
            } else {
                try {
                    // Starts the compiler with no arguments and destroys the process at once; only
                    // an IOException from the launch counts as invalid.
                    Runtime.getRuntime().exec(path).destroy();
                } catch (IOException e) {
                    Object[] messageArgs = { path };

                    message = Util.format(INVALID_COMPILER_MESSAGE,
                            messageArgs);
                    valid = false;
                }
            }
        } else {
            message = NO_COMPILER_MESSAGE;
            valid = false;
        }
        if (message != null) {
            deployerFrame.appendMessage(message);
        }
        return valid;
    }

    private CompilerOpts getCompilerOpts() {
        // getDestDir may return null when the project cannot supply or create its directory.
        CompilerOpts opts = new CompilerOpts(getDestDir());
        Properties properties = deployerFrame.loadProperties();
        String keepGenerated = properties.getProperty("ejbc.keepgenerated");

        String compiler = properties.getProperty("ejbc.compiler");

        if (keepGenerated != null) {
            // new Boolean(String) yields true only for "true" in any letter case, so every other
            // value turns keepgenerated off.
            opts.setKeepGenerated(new Boolean(keepGenerated));
        }
        if (compiler != null) {
            opts.setCompiler(compiler);
        }
        opts.setNoExit(true);
        return opts;
    }

    public void generateContainer(CompilerOpts compilerOpts) {
        ejbcThread = new EjbcThread(this, compilerOpts);
        ejbcThread.start();
    }

    public String getDestDir() {
        try {
            // mkdirs creates any missing parent directories, and any exception here gives a null
            // destination instead of propagating.
            File destDir = project.getDestDir();
            destDir.mkdirs();
            return destDir.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public void announceResult(Throwable throwable) {
        if (throwable == null) {
            // Only success marks the project modified; stopWorkerDialog receives the throwable,
            // which is null on success.
            project.setModified(true);
        }
        deployerFrame.stopWorkerDialog(throwable);
    }

    public String getTitle() {
        return "Container generator";
    }

    public void doWork() {
        CompilerOpts compilerOpts = getCompilerOpts();
        // The compiler is read back from the options, so an unset ejbc.compiler can surface here
        // as null, which isValidCompiler reports as no compiler.
        String compiler = compilerOpts.getOpts().getOption("compiler");

        if (!isValidCompiler(compiler)) {
            WorkerDialog workerDialog = deployerFrame.getWorkerDialog();

            // On failure no thread starts, and the dialog stays open showing its buttons.
            workerDialog.setWorkStatus(false);
            workerDialog.setButtonsVisible(true);
        } else {
            generateContainer(compilerOpts);
        }
    }

    public void cancel() {
        if (ejbcThread != null) {
            // The field is tested again under the monitor, because EjbcThread.run may clear it
            // between the first test and the lock.
            synchronized (this) {
                if (ejbcThread != null) {
                    ejbcThread.stop();
                    ejbcThread = null;
                }
            }
        }
        if (debug) {
            System.out.println("Container generation canceled.");
        }
    }

    static class EjbcThread extends Thread {
        private WLSContainerGenerator generator;
        CompilerOpts compilerOpts;

        EjbcThread(WLSContainerGenerator generator, CompilerOpts compilerOpts) {
            this.generator = generator;
            this.compilerOpts = compilerOpts;
            setPriority(MIN_PRIORITY);
        }

        public void run() {
            Exception e = null;

            try {
                EJBC ejbc = EJBCFactory.createEJBC(compilerOpts.getOpts());

                ejbc.setupEJB(generator.project.getDeploymentUnit());
                ejbc.compileEJB();
            } catch (ErrorCollectionException ece) {
                // An ErrorCollectionException bundles several failures, and each contained
                // exception's message is appended on its own.
                for (Iterator iterator =
                        ece.getExceptions().iterator(); iterator.hasNext(); ) {
                    generator.deployerFrame.appendMessage(((Exception) iterator
                            .next()).getMessage());
                }
                e = ece;
            } catch (Exception eX) {
                generator.deployerFrame.appendMessage(eX.getMessage());
                e = eX;
            }

            // The result is announced before the field is cleared, so a cancel arriving during the
            // announcement still finds the thread recorded.
            generator.announceResult(e);
            synchronized (generator) {
                generator.ejbcThread = null;
            }
        }
    }
}
